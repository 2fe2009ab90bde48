/*
 * Covers the cast history screen. Earlier casts are inserted straight through the DAO's insertion
 * adapter with a chosen createdAt. The app then opens the list from the toolbar, plays an entry,
 * swipes one away and clears all. ROWS reads each stored row as one joined string in id order,
 * while the screen lists rows newest first.
 */
package app.history.fragment;

import static app.history.UserActions.shownRows;
import static app.history.UserActions.stored;
import static com.quarivio.castany.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.history.UserActions;
import app.history.db.RenroVioDaoImpl;
import app.history.viewmodel.LocalPlayerFragment;
import app.history2.RenroVio;

import com.ktvn.videocast.R;
import com.quarivio.castany.database.AppDatabase;
import com.quarivio.castany.ui.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastHistoryTest {
    /**
     * Joins url, name, mine, thumbnail and description with spaces, so a stored row compares as
     * one string such as xRow.
     */
    private static final String ROWS =
            "SELECT url || ' ' || name || ' ' || mine || ' ' || thumbnail || ' ' || description FROM cast_histories ORDER BY id";
    private UserActions user;

    @Before
    public void setUp() throws Exception {
        user = new UserActions();
    }

    @After
    public void tearDown() {
        user.close();
    }

    /** A row as an earlier cast saved it, at the given time. */
    private static void castBefore(String url, String name, long at) {
        // The thumbnail and description are built from the url and name, so the expected row
        // strings can be written out in the test.
        RenroVio row = new RenroVio(url, name, "video/mp4", url + ".jpg", name + " clip");
        // createdAt is set before insertion: X at 1000 and Y at 2000, so Y is listed first even
        // though X has the lower id.
        row.createdAt = at;
        ((RenroVioDaoImpl) AppDatabase.getInstance().renroVioDao()).insertionAdapter.insert(row);
    }

    @Test
    public void openListTapToPlaySwipeAndClearAll() {
        String x = user.url("x.mp4"), y = user.url("y.mp4");
        String xRow = x + " X video/mp4 " + x + ".jpg X clip", yRow = y + " Y video/mp4 " + y + ".jpg Y clip";
        castBefore(x, "X", 1000);
        castBefore(y, "Y", 2000);
        MainActivity activity = user.start();
        user.clickMenu(R.id.menu_cast_history);
        assertTrue(user.shown() instanceof RenroVioFragment);
        RecyclerView list = user.shown().requireView().findViewById(R.id.rvRenroVio);
        // The newest row, Y, comes first.
        assertTrue(idleUntil(() -> shownRows(list).equals(List.of("Y " + y, "X " + x)), 5_000));
        assertEquals(View.GONE, user.shown().requireView().findViewById(R.id.txtEmpty).getVisibility());

        // Tapping X plays it (no Cast device here) and, as every cast does, saves it as a new row.
        UserActions.row(list, 1).performClick();
        // Playing adds a third row identical to X's, after the two earlier ones in id order.
        assertTrue(idleUntil(() -> user.shown() instanceof LocalPlayerFragment
                && stored(ROWS).equals(List.of(xRow, yRow, xRow)), 5_000));

        activity.onBackPressed();
        assertTrue(idleUntil(() -> user.shown() instanceof RenroVioFragment, 5_000));
        RecyclerView again = user.shown().requireView().findViewById(R.id.rvRenroVio);
        // The new X is now the newest and comes first, ahead of Y and the old X.
        assertTrue(idleUntil(() -> shownRows(again).equals(List.of("X " + x, "Y " + y, "X " + x)), 5_000));
        UserActions.swipe(again, 0);
        // Swiping position 0 deletes the new X row; the stored rows are back to the original X and
        // Y.
        assertTrue(idleUntil(() -> stored(ROWS).equals(List.of(xRow, yRow)) && shownRows(again).equals(List.of("Y " + y, "X " + x)), 5_000));

        user.clickMenu(R.id.menu_clear_all_cast_history);
        View empty = user.shown().requireView().findViewById(R.id.txtEmpty);
        assertTrue(idleUntil(() -> stored(ROWS).isEmpty() && empty.getVisibility() == View.VISIBLE, 5_000));
    }
}
