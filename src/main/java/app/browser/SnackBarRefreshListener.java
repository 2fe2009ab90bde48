package app.browser;

import android.view.View;

public final class SnackBarRefreshListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public SnackBarRefreshListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only fires snackBarRefreshEvent with no payload. The observer reloads the page.
        BrowserFragment.viewModelOf(this.fragment).snackBarRefreshEvent.setValue(null);
    }
}
