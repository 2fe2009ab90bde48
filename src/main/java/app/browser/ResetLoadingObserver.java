/*
 * Observer that, when it receives true, marks the cast view model as not connected and clears the
 * fragment's browser cache; false or null does nothing.
 */
package app.browser;

import app.ui.observers.CastViewModel;

import androidx.lifecycle.Observer;

public final class ResetLoadingObserver<T> implements Observer {
    public final CastViewModel viewModel;
    public final BrowserFragment fragment;

    public ResetLoadingObserver(CastViewModel viewModel, BrowserFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean it = (Boolean)value;
        if(Boolean.TRUE.equals(it)) {
            this.viewModel.isCastConnected.setValue(Boolean.FALSE);
            BrowserFragment.clearBrowserCacheOf(this.fragment);
        }
    }
}
