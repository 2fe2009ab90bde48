/*
 * Drives the bookmark flows through UserActions: the star menu item in the browser, the bookmark
 * list, swiping a row away, tapping a row to open it, and clearing all. Each step is checked in
 * the database through the ROWS query, and in the list where one is shown. Every check polls with
 * idleUntil for up to five seconds instead of asserting at once.
 */
package app.ui.bookmark;

import static app.history.UserActions.stored;
import static com.quarivio.castany.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.BrowserFragment;
import app.history.UserActions;
import app.history.db.BookmarkDaoImpl;
import app.history2.Bookmark;

import com.ktvn.videocast.R;
import com.quarivio.castany.database.AppDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    /**
     * Each row reads "title url", in insertion order, so whole lists can be compared with equals.
     */
    private static final String ROWS = "SELECT title || ' ' || url FROM bookmarks ORDER BY id";
    private UserActions user;

    @Before
    public void setUp() throws Exception {
        // A fresh UserActions for each test, closed in tearDown.
        user = new UserActions();
    }

    @After
    public void tearDown() {
        user.close();
    }

    /**
     * Inserts directly into the database, with no UI involved.
     */
    private static void save(String title, String url) {
        ((BookmarkDaoImpl) AppDatabase.getInstance().bookmarkDao()).insertionAdapter.insert(new Bookmark(title, url));
    }

    @Test
    public void starListTapSwipeAndClearAll() {
        String saved = user.url("saved"), page = user.url("a");
        save("Saved", saved);
        BrowserFragment browser = user.openBrowser();
        user.browse(page);
        user.clickMenu(R.id.action_add_bookmark);
        // The page's title is the WebView's, which under Robolectric is its URL.
        List<String> both = List.of("Saved " + saved, page + " " + page);
        // The saved row comes first and the starred page second, since rows are ordered by id.
        assertTrue(idleUntil(() -> stored(ROWS).equals(both), 5_000));

        user.clickMenu(R.id.action_bookmarks);
        assertTrue(user.shown() instanceof BookmarkFragment);
        RecyclerView list = user.shown().requireView().findViewById(R.id.rvBookmark);
        View empty = user.shown().requireView().findViewById(R.id.txtEmpty);
        assertTrue(idleUntil(() -> UserActions.shownRows(list).equals(both), 5_000));
        // The empty-state view stays hidden while the list has rows.
        assertEquals(View.GONE, empty.getVisibility());

        // Row 1 is the starred page; swiping it removes it from both the database and the list.
        UserActions.swipe(list, 1);
        List<String> one = List.of("Saved " + saved);
        assertTrue(idleUntil(() -> stored(ROWS).equals(one) && UserActions.shownRows(list).equals(one), 5_000));

        UserActions.row(list, 0).performClick();
        // The tap returns to the same browser fragment, loads the saved URL and shows the star
        // checked, because that URL is bookmarked.
        assertTrue(idleUntil(() -> user.shown() == browser && saved.equals(shadowOf(user.webView()).getLastLoadedUrl())
                && user.menuItem(R.id.action_add_bookmark).isChecked(), 5_000));

        user.clickMenu(R.id.action_bookmarks);
        user.clickMenu(R.id.menu_clear_all_bookmark);
        // Looked up again, as opening the bookmarks a second time shows a new list screen.
        View emptyNow = user.shown().requireView().findViewById(R.id.txtEmpty);
        assertTrue(idleUntil(() -> stored(ROWS).isEmpty() && emptyNow.getVisibility() == View.VISIBLE, 5_000));
    }

    @Test
    public void starTogglesTheBookmarkOfTheUrlAndAPageFinishRenamesIt() {
        String a = user.url("a"), c = user.url("c");
        save("Old title", c);
        user.openBrowser();
        user.browse(a);
        user.clickMenu(R.id.action_add_bookmark);
        assertTrue(idleUntil(() -> stored(ROWS).equals(List.of("Old title " + c, a + " " + a)), 5_000));
        // A second press on the same page removes the bookmark just added and leaves the other
        // one.
        user.clickMenu(R.id.action_add_bookmark);
        assertTrue(idleUntil(() -> stored(ROWS).equals(List.of("Old title " + c)), 5_000));

        user.browse(c);
        // Browsing to c, already saved as "Old title", replaces the title with the page's title,
        // which here is the URL.
        assertTrue(idleUntil(() -> stored(ROWS).equals(List.of(c + " " + c)), 5_000));
    }
}
