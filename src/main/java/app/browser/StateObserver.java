package app.browser;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.quarivio.castany.ui.custom.FixedWebView;

import app.databinding.ViewIds;
import app.ui.base.BaseActivity;
import app.ui.base.BaseActivityAction;

/**
 * Runs one browser action for each event it receives; kind picks the action: 0 the activity's
 * reload, 1 the activity's close (leaves the browser), 2 the refresh button, 3 the snack bar's
 * refresh, 4 back, 5 forward.
 */
public final class StateObserver<T> implements Observer<T> {
    public final int kind;
    public final BrowserFragment fragment;

    public StateObserver(int kind, BrowserFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        if (this.kind == 1) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity instanceof BaseActivity) {
                new BaseActivityAction(0, activity).invoke();
            }
            return;
        }
        FixedWebView webView = (FixedWebView) this.fragment._$_findCachedViewById(ViewIds.webView);
        if (webView == null) {
            return;
        }
        switch (this.kind) {
            case 4:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case 5:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            default:
                webView.reload();
                break;
        }
    }
}
