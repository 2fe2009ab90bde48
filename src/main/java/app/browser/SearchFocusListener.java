/*
 * Copies the search field's focus into the view model's searchFocused flag on each gain or loss of
 * focus, so observers can react to it.
 */
package app.browser;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final BrowserFragment fragment;

    public SearchFocusListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BrowserFragment.viewModelOf(this.fragment).searchFocused.setValue(hasFocus);
    }
}
