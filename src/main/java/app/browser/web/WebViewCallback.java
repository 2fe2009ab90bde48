/*
 * Receiver for WebView events: load progress, page start and finish, and tagged messages carrying
 * a URL.
 */
package app.browser.web;

import android.webkit.WebView;

public interface WebViewCallback {

    void urlLoadingProgress(int progress);

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView mWebView, String url);

    void onMessageReceived(String tag, String url);

}
