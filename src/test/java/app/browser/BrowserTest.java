/*
 * Robolectric tests of the in-app browser against a small HTTP server on loopback. Each test
 * starts the app, opens BrowserFragment from the main screen card, then drives the WebView's
 * clients by hand. They cover address-bar loading and search, media detection from intercepted
 * requests, the media sheet, the no-video dialog and reload snackbar, and back and quit handling.
 * setUp sets the homepage and the clear-cache flag before the app starts; tearDown stops both the
 * server and the app.
 */
package app.browser;

import static com.quarivio.castany.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.viewmodel.LocalPlayerFragment;
import app.renroVio.dialogs.MainFragment;
import app.searchResult.SearchResultDialog;

import com.ktvn.videocast.R;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Paths the server received, in order. The list is concurrent because the handler runs on the
     * server's thread while the test reads it.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private MainActivity activity;
    private BrowserFragment browser;

    /** Pages on loopback; /stream answers as an mp4 video, anything else as html. The homepage points here. */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() reads the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // Only the exact path /stream counts as video; /traffic/stream and /page get
            // text/html.
            boolean video = exchange.getRequestURI().getPath().equals("/stream");
            exchange.getResponseHeaders().add("Content-Type", video ? "video/mp4" : "text/html");
            byte[] body = "<html><title>page</title></html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // commit writes synchronously, so the values are in place before the app reads them at
        // start.
        prefs().edit().putString("custom_homepage", url("home")).putBoolean("clear_cache_browser", true).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
        TestSupport.stopApp();
    }

    private String url(String path) {
        // url("page") yields the loopback address with the bound port and the path /page.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the app and taps the main screen's web browser card. */
    private void openBrowser() {
        activity = TestSupport.startApp().get();
        TestSupport.shown(activity).requireView().findViewById(R.id.cardWebBrowser).performClick();
        assertTrue(idleUntil(() -> TestSupport.shown(activity) instanceof BrowserFragment, 5_000));
        browser = (BrowserFragment) TestSupport.shown(activity);
        // Lets the fragment's posted start-up work run.
        idle(100);
    }

    private <V extends View> V view(int id) {
        return browser.requireView().findViewById(id);
    }

    private WebView web() {
        return view(R.id.webView);
    }

    private WebViewClient client() {
        return shadowOf(web()).getWebViewClient();
    }

    /** Hands a resource request to the client as the platform does from API 21, with its request overload. */
    private void intercept(String url) {
        client().shouldInterceptRequest(web(), new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock, running tasks that fall due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<String> media() {
        // Everything before the last slash is cut: a media item with a contentId ending in
        // /clip.webm and type webm becomes "clip.webm webm".
        return browser.getViewModel().mediaList.getValue().stream()
                .map(m -> m.contentId.substring(m.contentId.lastIndexOf('/') + 1) + " " + m.contentType)
                .collect(Collectors.toList());
    }

    private static String dialogMessage(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void videoOfATypedPageIsListedAndPlayedLocally() {
        openBrowser();
        assertEquals(url("home"), shadowOf(web()).getLastLoadedUrl());
        // Opening the browser loaded the saved homepage and, because the flag was true, cleared
        // the cache and reset the flag to false.
        assertTrue(shadowOf(web()).wasClearCacheCalled());
        assertFalse(prefs().getBoolean("clear_cache_browser", true));

        EditText field = view(R.id.txtUrl);
        field.setText(url("page"));
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle(100);
        assertEquals(url("page"), shadowOf(web()).getLastLoadedUrl());
        client().onPageStarted(web(), url("page"), null);
        // The page's start and progress are reported straight through the clients, and the
        // progress bar mirrors the 60.
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 60);
        idle(100);
        assertEquals(60, ((ProgressBar) view(R.id.progressBar)).getProgress());
        client().onPageFinished(web(), url("page"));
        // A request for an .mp4 URL is reported as media once it is detected.
        intercept(url("clip.mp4"));
        assertTrue(idleUntil(() -> media().size() == 1, 5_000));

        view(R.id.mediaPanel).performClick();
        assertTrue(idleUntil(() -> !browser.getChildFragmentManager().getFragments().isEmpty(), 3_000));
        // The sheet is the browser's only child fragment at this point.
        SearchResultDialog sheet = (SearchResultDialog) browser.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = sheet.requireView().findViewById(R.id.rvMedia);
        assertTrue(idleUntil(() -> rows.getChildCount() == 1, 3_000));
        // A long press copies the media URL to the clipboard and shows a toast. A plain click then
        // opens the local player with that URL and dismisses the sheet.
        rows.getChildAt(0).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url("clip.mp4"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        rows.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> TestSupport.shown(activity) instanceof LocalPlayerFragment, 5_000));
        LocalPlayerFragment player = (LocalPlayerFragment) TestSupport.shown(activity);
        assertTrue(idleUntil(() -> player.mediaSource != null, 3_000));
        assertEquals(url("clip.mp4"), player.mediaSource.uri.toString());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void addressBarLoadsUrlsAsGivenAndOtherTextAsEncodedSearch() {
        openBrowser();
        EditText field = view(R.id.txtUrl);
        field.requestFocus();
        field.setText("cast video & más");
        idle(100);
        assertEquals(View.VISIBLE, view(R.id.btnGo).getVisibility());
        // Index 2 is the right-hand drawable, the clear icon, shown because the field has focus
        // and text.
        assertNotNull(field.getCompoundDrawables()[2]);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(100);
        // Text that is not a URL becomes a Google search, form-encoded as UTF-8: spaces turn into
        // +, & into %26 and á into %C3%A1.
        assertEquals("https://www.google.com/search?q=cast+video+%26+m%C3%A1s&ie=UTF-8", shadowOf(web()).getLastLoadedUrl());

        // An ACTION_UP at the field's right edge lands on the clear icon and empties the field.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getRight(), 1, 0));
        assertEquals("", field.getText().toString());
        field.setText(url("page"));
        idle(100);
        view(R.id.btnGo).performClick();
        idle(100);
        assertEquals(url("page"), shadowOf(web()).getLastLoadedUrl());

        // The menu stores the page just loaded as custom_homepage.
        shadowOf(activity).clickMenuItem(R.id.action_set_as_homepage);
        assertEquals(url("page"), prefs().getString("custom_homepage", null));
        assertEquals(url("page") + " is set as homepage", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestsAreReportedByExtensionOrVideoContentTypeOnceEach() {
        openBrowser();
        client().onPageStarted(web(), url("page"), null);
        // The same URL intercepted twice is listed only once, with webm as its type, taken from
        // the extension.
        intercept(url("clip.webm"));
        intercept(url("clip.webm"));
        assertTrue(idleUntil(() -> media().size() == 1, 5_000));
        // The condition never holds, so this always waits the full 300 ms.
        idleUntil(() -> false, 300); // the probes run on real IO threads: let a duplicate report arrive
        assertEquals(List.of("clip.webm webm"), media());
        assertEquals("1 link found", ((TextView) view(R.id.txtSearchHint)).getText().toString());

        // Of these three, only /stream is listed. /traffic/stream is never requested at all, /page
        // is probed but answers text/html, and /stream answers video/mp4.
        intercept(url("traffic/stream"));
        intercept(url("page"));
        intercept(url("stream"));
        assertTrue(idleUntil(() -> media().size() == 2 && requested.contains("/page"), 5_000));
        idleUntil(() -> false, 300);
        assertEquals(List.of("clip.webm webm", "stream video/mp4"), media());
        // The single intercept of /stream caused exactly one request to the server.
        assertEquals(1, requested.stream().filter("/stream"::equals).count());
        assertFalse(requested.contains("/traffic/stream"));
        // The hint counts the listed media, singular for one and plural for two.
        assertEquals("2 links found", ((TextView) view(R.id.txtSearchHint)).getText().toString());
    }

    @Test
    public void pageWithoutVideoSaysSoAndOffersReloadAfterSevenSeconds() {
        openBrowser();
        // With nothing detected, the media panel shows a dialog instead of the sheet.
        view(R.id.mediaPanel).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No video was found on this page.", dialogMessage(dialog));
        dialog.dismiss();

        client().onPageStarted(web(), url("page"), null);
        client().onPageFinished(web(), url("page"));
        // After a finished page with no media, the snackbar appears between 6.9 and 7.1 seconds
        // later, and its action reloads the WebView once.
        idle(6_900);
        assertFalse(browser.snackBar.isShown());
        idle(200);
        assertTrue(browser.snackBar.isShown());
        int reloads = shadowOf(web()).getReloadInvocations();
        browser.snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(100);
        assertEquals(reloads + 1, shadowOf(web()).getReloadInvocations());
    }

    @Test
    public void backGoesBackInThePageFirstAndHomeAsksBeforeQuitting() {
        openBrowser();
        // The page can go back, so the back button is enabled once the page starts. Both that
        // button and system back then call goBack instead of leaving the browser.
        shadowOf(web()).setCanGoBack(true);
        client().onPageStarted(web(), url("page"), null);
        idle(100);
        assertTrue(view(R.id.btnBack).isEnabled());
        view(R.id.btnBack).performClick();
        activity.onBackPressed();
        idle(100);
        assertEquals(2, shadowOf(web()).getGoBackInvocations());
        assertSame(browser, TestSupport.shown(activity));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to quit the browser?", dialogMessage(dialog));
        // Kept before quitting, because the browser's view is gone afterwards and the destroyed
        // WebView is checked through this reference.
        WebView page = web();
        // Confirming the dialog returns to MainFragment and destroys the WebView.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> TestSupport.shown(activity) instanceof MainFragment, 3_000));
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
