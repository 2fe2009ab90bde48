/*
 * Opens settings from the main screen's card and changes four rows the way a user would. It then
 * checks the default shared preferences and the effects elsewhere in the app. The browser loads
 * the custom homepage and resets the clear-cache flag. The cast controller container stays hidden
 * in the running activity and is visible only after a fresh start. tap searches only the list's
 * laid-out children, so the test waits for at least four rows before tapping.
 */
package app.cast.url2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.BrowserFragment;
import app.renroVio.dialogs.MainFragment;

import com.ktvn.videocast.R;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        TestSupport.stopApp();
    }

    /** Clicks the settings row with this title, as the user taps it. */
    private static void tap(RecyclerView list, int title) {
        // The row is found by its displayed title, resolved from the string resource, not by its
        // preference key.
        String text = list.getContext().getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(android.R.id.title);
            // contentEquals compares against the view's CharSequence, which need not be a String;
            // children without a title view are skipped.
            if (rowTitle != null && text.contentEquals(rowTitle.getText())) {
                list.getChildAt(i).performClick();
                // A short idle lets the click's dialog or toggle take effect before the next tap.
                TestSupport.idleUntil(() -> false, 200);
                return;
            }
        }
        // Only children currently laid out are searched, so a row scrolled out of view also ends
        // here.
        fail("no settings row " + text);
    }

    @Test
    public void settingsCardStoresTheChoicesWhereTheAppReadsThem() {
        MainActivity activity = TestSupport.startApp().get();
        activity.findViewById(R.id.cardSetting).performClick();
        TestSupport.idleUntil(() -> TestSupport.shown(activity) instanceof SettingsFragment, 5_000);
        SettingsFragment settings = (SettingsFragment) TestSupport.shown(activity);
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat)
                settings.getChildFragmentManager().findFragmentById(R.id.preferenceContainer);
        RecyclerView list = screen.getListView();
        // Four rows are tapped below, so at least four bound children are awaited.
        TestSupport.idleUntil(() -> list.getChildCount() >= 4, 5_000);

        // Keeping the previous dialog lets the wait notice when the homepage row opens a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(list, R.string.preference_title_custom_homepage);
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before, 5_000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("http://127.0.0.1:8/home");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each of these taps flips a switch; the asserts below show the home button turned off and
        // clear-cache turned on.
        tap(list, R.string.preference_title_show_home_button);
        tap(list, R.string.preference_title_show_cast_controller);
        tap(list, R.string.preference_title_clear_cache_browser);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:8/home", prefs.getString("custom_homepage", null));
        // The default true means the test passes only if false was actually stored.
        assertFalse(prefs.getBoolean("show_home_button", true));
        assertTrue(prefs.getBoolean("clear_cache_browser", false));

        // The browser opens the custom homepage and clears its cache once.
        activity.onBackPressed();
        // Back from settings must return to the main screen before its browser card can be
        // clicked.
        TestSupport.idleUntil(() -> TestSupport.shown(activity) instanceof MainFragment, 5_000);
        activity.findViewById(R.id.cardWebBrowser).performClick();
        TestSupport.idleUntil(() -> TestSupport.shown(activity) instanceof BrowserFragment, 5_000);
        // An extra idle gives the browser time to request its first page before the last loaded
        // URL is read.
        TestSupport.idleUntil(() -> false, 300);
        assertEquals("http://127.0.0.1:8/home", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // The default true here means only a stored false passes, showing the flag was reset once
        // the browser used it.
        assertFalse(prefs.getBoolean("clear_cache_browser", true));

        // The cast controller shows from the next start.
        assertEquals(View.GONE, activity.findViewById(R.id.castControllerContainer).getVisibility());
        // The first activity still shows the container gone; only this new start shows it, so the
        // setting takes effect at start.
        MainActivity next = TestSupport.startApp().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.castControllerContainer).getVisibility());
    }
}
