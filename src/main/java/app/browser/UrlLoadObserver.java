/*
 * Observer that hides the keyboard and loads the view model's pageUrl into the fragment's
 * FixedWebView whenever its event fires, ignoring the event value. Text starting with "http" is
 * loaded directly; any other non-empty text is URL-encoded as UTF-8 and sent as a Google search
 * query. A null or empty pageUrl, or a missing web view, leads to no load.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ViewIds;

import com.quarivio.castany.ui.custom.FixedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;

public final class UrlLoadObserver<T> implements Observer {
    public final BrowserViewModel viewModel;
    public final BrowserFragment fragment;

    public UrlLoadObserver(BrowserViewModel viewModel, BrowserFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        BrowserFragment.hideKeyboard(this.fragment);
        String url = this.viewModel.pageUrl.getValue();
        if (url != null) {
            Intrinsics.checkExpressionValueIsNotNull(url, "it");
            boolean notEmpty;
            if (url.length() > 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }

            String loadUrl;
            if (notEmpty) {
                FixedWebView webView;
                if (StringsKt.startsWith(url, "http", false)) {
                    webView = (FixedWebView)this.fragment._$_findCachedViewById(ViewIds.webView);
                    if (webView == null) {
                        return;
                    }
                    loadUrl = url;
                } else {
                    String query;
                    try {
                        // For example, "cat videos" becomes "cat+videos" in the q parameter; UTF-8
                        // is a required charset on every Java platform, so the catch is not
                        // expected to run.
                        query = URLEncoder.encode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw sneakyThrow(e);
                    }
                    webView = (FixedWebView)this.fragment._$_findCachedViewById(ViewIds.webView);
                    if (webView == null) {
                        return;
                    }

                    loadUrl = "https://www.google.com/search?q=" + query + "&ie=UTF-8";
                }
                webView.loadUrl(loadUrl);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
