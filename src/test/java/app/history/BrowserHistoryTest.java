/*
 * Tests the browser history table and its screen through UserActions, which serves pages on a
 * loopback server with its /home page set as the homepage. The stored rows are read in id order,
 * while the history list shows the newest row first, so the tests compare both orders. Each test
 * builds a fresh UserActions and closes it afterwards.
 */
package app.history;

import static app.history.UserActions.shownRows;
import static app.history.UserActions.stored;
import static com.quarivio.castany.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.BrowserFragment;

import com.ktvn.videocast.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryTest {
    /**
     * Reads the stored urls in insertion order, the oldest row first.
     */
    private static final String URLS = "SELECT url FROM histories ORDER BY id";
    private UserActions user;

    @Before
    public void setUp() throws Exception {
        user = new UserActions();
    }

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void recordListNewestFirstTapSwipeAndClearAll() {
        String a = user.url("a"), b = user.url("b");
        BrowserFragment browser = user.openBrowser();
        user.browse(a);
        // Each visit's row is awaited before the next, so the ids follow the browsing order.
        assertTrue(idleUntil(() -> stored(URLS).equals(List.of(a)), 5_000));
        user.browse(b);
        assertTrue(idleUntil(() -> stored(URLS).equals(List.of(a, b)), 5_000));

        user.clickMenu(R.id.action_browser_history);
        assertTrue(user.shown() instanceof BrowserHistoryFragment);
        RecyclerView list = user.shown().requireView().findViewById(R.id.rvBrowserHistory);
        View empty = user.shown().requireView().findViewById(R.id.txtEmpty);
        // Every row shows its title and then its address, and the expected title text is the URL
        // itself; b, the newer row, is on top.
        assertTrue(idleUntil(() -> shownRows(list).equals(List.of(b + " " + b, a + " " + a)), 5_000));
        assertEquals(View.GONE, empty.getVisibility());

        // Swiping position 0 removes b, the newest entry, from both the table and the list.
        UserActions.swipe(list, 0);
        assertTrue(idleUntil(() -> stored(URLS).equals(List.of(a)) && shownRows(list).equals(List.of(a + " " + a)), 5_000));

        // The browser's own last page is b, so loading a shows the tap was handed over.
        UserActions.row(list, 0).performClick();
        assertTrue(idleUntil(() -> user.shown() == browser && a.equals(shadowOf(user.webView()).getLastLoadedUrl()), 5_000));

        user.clickMenu(R.id.action_browser_history);
        user.clickMenu(R.id.menu_clear_all_browser_history);
        View emptyNow = user.shown().requireView().findViewById(R.id.txtEmpty);
        assertTrue(idleUntil(() -> stored(URLS).isEmpty() && emptyNow.getVisibility() == View.VISIBLE, 5_000));
    }

    @Test
    public void oneRowPerLoadUpdatedByLaterFinishesNeverTheHomepage() {
        String a = user.url("a"), redirected = user.url("a2"), b = user.url("b");
        user.openBrowser();
        WebView view = user.webView();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Calling the client's callbacks directly, rather than browse, lets one load finish twice.
        client.onPageStarted(view, a, null);
        client.onPageFinished(view, a);
        assertTrue(idleUntil(() -> stored(URLS).equals(List.of(a)), 5_000));
        // A second finish of the same load (a redirect) updates that row.
        client.onPageFinished(view, redirected);
        // Still exactly one row, now holding the later URL.
        assertTrue(idleUntil(() -> stored(URLS).equals(List.of(redirected)), 5_000));

        user.browse(user.url("home"));
        user.browse(b);
        // The homepage visit adds no row, so only the redirected page and b remain.
        assertTrue(idleUntil(() -> stored(URLS).equals(List.of(redirected, b)), 5_000));
    }
}
