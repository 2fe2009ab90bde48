/*
 * Checks the rating prompt that pressing back on the main screen may show, driven by the number of
 * stored casts and the has_rating preference. Casts go straight into the database through the
 * DAO's insertion adapter. back() notices a new dialog by comparing the latest dialog before and
 * after the press. Three and six casts bring the prompt. Four casts, an activity that already
 * chose remind-later and a stored rating each let back finish the activity instead.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.history.db.RenroVioDaoImpl;
import app.history2.RenroVio;

import com.quarivio.castany.TestSupport;
import com.quarivio.castany.database.AppDatabase;
import com.quarivio.castany.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    @After
    public void tearDown() {
        TestSupport.stopApp();
    }

    private static void addCasts(int count) {
        // The cast to the implementation reaches insertionAdapter, so rows are added without going
        // through the cast flow.
        RenroVioDaoImpl dao = (RenroVioDaoImpl) AppDatabase.getInstance().renroVioDao();
        for (int i = 0; i < count; i++) {
            // The index makes each row's URL different.
            dao.insertionAdapter.insert(new RenroVio("http://127.0.0.1/v" + i + ".mp4", "v", "video/mp4", null, null));
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Presses back on the main screen and returns the dialog it shows, or null. */
    private static AlertDialog back(MainActivity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        // A condition that never holds just runs the main looper for about 100 ms so the dialog
        // and its clicks take effect.
        TestSupport.idleUntil(() -> false, 100);
        Dialog latest = ShadowDialog.getLatestDialog();
        // The same dialog object as before the press means back showed no new dialog.
        return latest == before ? null : (AlertDialog) latest;
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestSupport.idleUntil(() -> false, 100);
    }

    @Test
    public void thirdCastAsksForARatingAndRateOpensTheStore() {
        MainActivity activity = TestSupport.startApp().get();
        addCasts(3);
        AlertDialog dialog = back(activity);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        answer(dialog, DialogInterface.BUTTON_POSITIVE);
        // Rate stores has_rating and opens the store page of this package with a market: URI.
        assertTrue(prefs().getBoolean("has_rating", false));
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void remindLaterStopsAskingForThisActivity() {
        MainActivity activity = TestSupport.startApp().get();
        addCasts(6);
        // Remind-later neither finishes the activity nor stores a rating.
        answer(back(activity), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertFalse(prefs().getBoolean("has_rating", false));
        // The same activity is not asked again, so the second back finishes it.
        assertNull(back(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesWithoutAPromptOffTheThirdCastOrOnceRated() {
        MainActivity activity = TestSupport.startApp().get();
        // Four casts is not a prompting count, so back finishes at once.
        addCasts(4);
        assertNull(back(activity));
        assertTrue(activity.isFinishing());

        addCasts(2);
        prefs().edit().putBoolean("has_rating", true).commit();
        // A new activity with six casts would prompt, but the stored has_rating stops it.
        MainActivity next = TestSupport.startApp().get();
        assertNull(back(next));
        assertTrue(next.isFinishing());
    }
}
