/*
 * Runnable that shows the fragment's snack bar only when the view model's media list is present
 * and empty; a null list or one with items leaves the bar hidden.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.quarivio.castany.model.Media;

import java.util.List;

public final class ShowRefreshSnackBarRunnable implements java.lang.Runnable {
    public final BrowserFragment fragment;

    public ShowRefreshSnackBarRunnable(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        List<Media> list = BrowserFragment.viewModelOf(this.fragment).mediaList.getValue();
        if (list != null && list.isEmpty()) {
            BaseTransientBottomBar bar = this.fragment.snackBar;
            // snackBar must be set on the fragment before this runs; otherwise an
            // UninitializedPropertyAccessException names the property.
            if (bar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackBar");
                throw null;
            }

            // Shows the snack bar through the snack bar manager, for the bar's own duration
            bar.show();
        }

    }
}
