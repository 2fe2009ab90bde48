package app.browser;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public ClearSearchClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only fires clearSearchEvent with no payload. Observers do the clearing.
        BrowserFragment.viewModelOf(this.fragment).clearSearchEvent.setValue(null);
    }
}
