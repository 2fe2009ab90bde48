// Stand-in for the Cast framework's CastButtonFactory (renamed k.e.b.c.d.c.a): a(context, menu, id)
// turns the menu item into the cast button. With no route picker here, tapping it connects the
// pretend receiver, or disconnects it when a session is already connected.
package k.e.b.c.d.c;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class a {
    public static MenuItem a(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        }
        item.setOnMenuItemClickListener(clicked -> {
            o_2 sessionManager = b.d(context).b();
            if (sessionManager.c() == null) {
                sessionManager.startSession();
            } else {
                sessionManager.endCurrentSession(true);
            }
            return true;
        });
        return item;
    }
}
