package app.browser;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BrowserFragment fragment;

    public SearchEditorActionListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int action, KeyEvent event) {
        // 2 and 6 are IME_ACTION_GO and IME_ACTION_DONE. Returning true consumes them, and other
        // actions keep default handling.
        if (action == 2 || action == 6) {
            BrowserFragment.viewModelOf(this.fragment).searchSubmitEvent.setValue(null);
            return true;
        }
        return false;
    }
}
