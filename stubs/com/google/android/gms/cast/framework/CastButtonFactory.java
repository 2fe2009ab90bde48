// Stand-in for the Cast framework's CastButtonFactory: setUpMediaRouteButton(context, menu, id) turns
// the menu item into the cast button. With no route picker here, tapping it connects the pretend
// receiver, or disconnects it when a session is already connected.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        }
        item.setOnMenuItemClickListener(clicked -> {
            SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
            if (sessionManager.getCurrentCastSession() == null) {
                sessionManager.startSession();
            } else {
                sessionManager.endCurrentSession(true);
            }
            return true;
        });
        return item;
    }
}
