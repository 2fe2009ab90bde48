package app.browser;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.quarivio.castany.model.Media;

import java.util.List;

import k.e.b.d.f0.p_2;

/**
 * Shows the snack bar only when the media list is known and empty. A null list shows nothing.
 */
public final class SnackBarDismissRunnable implements java.lang.Runnable {
    public final BrowserFragmentCallback outer;

    public SnackBarDismissRunnable(BrowserFragmentCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        List<Media> list = BrowserFragment.viewModelOf(this.outer.this$0).mediaList.d();
        if (list != null && list.isEmpty()) {
            BaseTransientBottomBar bar = this.outer.this$0.snackBar;
            if (bar == null) {
                // snackBar must be set before this runs, otherwise this throws.
                j.y.c.i.i("snackBar");
                throw null;
            }

            // Shows the snack bar through the snack bar manager (inlined show)
            p_2 manager = p_2.b();
            int duration = bar.b();
            p_2.b callback = bar.n;
            // All manager state is read and changed under its lock, and the duration comes from
            // the bar itself.
            synchronized (manager.a) {
                if (manager.c(callback)) {
                    manager.c.b = duration;
                    manager.b.removeCallbacksAndMessages(manager.c);
                    manager.g(manager.c);
                } else {
                    if (manager.d(callback)) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new p_2.c(duration, callback);
                    }
                    if (manager.c == null || !manager.a(manager.c, 4)) {
                        manager.c = null;
                        manager.h();
                    }
                }
            }
        }

    }
}
