package app.browser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Follows one string value; kind picks what is done with it: 0 the page URL and 1 the page title
 * go into the toolbar, 2 is an address handed in by the bookmark or history screen, which is
 * loaded once and then cleared.
 */
public final class ItemObserver<T> implements Observer<T> {
    public final int kind;
    public final BrowserFragment fragment;

    public ItemObserver(int kind, BrowserFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        String text = (String) value;
        if (this.kind != 2) {
            BrowserFragment.setToolbarTitle(this.fragment, text);
        } else if (text != null) {
            MutableLiveData<String> address = this.fragment.getActivityViewModel().urlToOpen;
            address.setValue(null);
            BrowserFragment.loadUrl(this.fragment, text);
        }
    }
}
