// Stand-in for the Cast framework's CastButtonFactory under its real name; the work is done by the
// renamed k.e.b.c.d.c.a.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        return k.e.b.c.d.c.a.a(context, menu, menuResourceId);
    }
}
