/*
 * Tests how the splash screen acts on the version config it reads. serve() writes a JSON map of
 * document paths to fields and names the file in the castany.firestore.json property. An accept
 * value above 8 keeps the splash with an update dialog; 8 moves on to the main screen. The value
 * read is stored as accept_version, and a stored 9 brings the dialog on the next start. When the
 * reads fail, the main screen follows after a delay of about one second and nothing is stored.
 */
package app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.renroVio.dialogs.MainFragment;

import com.quarivio.castany.TestSupport;
import com.quarivio.castany.ui.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * TemporaryFolder deletes the served files after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared so that later tests never read this test's JSON.
        System.clearProperty("castany.firestore.json");
        TestSupport.stopApp();
    }

    /** Serves the Firestore documents from a JSON file, as the stand-in's setting names it. */
    private void serve(String json) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), json);
        System.setProperty("castany.firestore.json", file.getPath());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MainActivity activity;

    /** Starts the app and waits for the update dialog. */
    private AlertDialog startOnDialog() {
        // The dialog shown before the start, so that waiting can tell a new one from it.
        Dialog before = ShadowDialog.getLatestDialog();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before, 5_000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptAboveEightAsksForUpdateAndOkOpensTheStore() throws Exception {
        serve("{\"config/version\":{\"accept\":9},\"config/admob\":{\"enable\":false}}");
        AlertDialog dialog = startOnDialog();
        // Two more seconds show that the dialog stays and the splash does not move on while it is
        // open.
        idle(2_000);
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.shown(activity) instanceof SplashFragment);
        // The value read, 9, is stored for later starts.
        assertEquals(9L, prefs().getLong("accept_version", 0));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // OK opens the store page and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptEightOpensMainAndAStoredUpdateIsAskedAtOnceNextStart() throws Exception {
        serve("{\"config/version\":{\"accept\":8}}");
        // startApp returns once the splash has handed over, here to MainFragment.
        MainActivity first = TestSupport.startApp().get();
        assertTrue(TestSupport.shown(first) instanceof MainFragment);
        assertEquals(8L, prefs().getLong("accept_version", 0));

        // A later start with a stored 9 asks before any read (a read now would give 1).
        prefs().edit().putLong("accept_version", 9).commit();
        System.clearProperty("castany.firestore.json");
        AlertDialog dialog = startOnDialog();
        idle(2_000);
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.shown(activity) instanceof SplashFragment);
        assertEquals(9L, prefs().getLong("accept_version", 0));
        // Dismissing the dialog without OK also finishes the activity.
        dialog.dismiss();
        idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainWaitsForTheDelayAndOpensAfterFailedReads() {
        // Names a file that does not exist, so every read fails.
        System.setProperty("castany.firestore.json", folder.getRoot() + "/missing.json");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At 900 ms the splash is still shown, and by 1100 ms the main screen is, so the handover
        // delay lies between them.
        idle(900);
        assertTrue(TestSupport.shown(activity) instanceof SplashFragment);
        idle(200);
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);
        // Failed reads store no version at all, not even 0.
        assertFalse(prefs().contains("accept_version"));
    }
}
