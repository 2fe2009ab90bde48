/*
 * Editor-action listener for the search field that turns the keyboard's Go or Done key into a
 * searchSubmitEvent on the fragment's view model.
 */
package app.browser;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BrowserFragment fragment;

    public SearchEditorActionListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int action, KeyEvent event) {
        // Returning true consumes IME_ACTION_GO and IME_ACTION_DONE, and other actions keep
        // default handling.
        if (action == EditorInfo.IME_ACTION_GO || action == EditorInfo.IME_ACTION_DONE) {
            // The event carries null, so the typed query is not passed along with it.
            BrowserFragment.viewModelOf(this.fragment).searchSubmitEvent.setValue(null);
            return true;
        }
        return false;
    }
}
