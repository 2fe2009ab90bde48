/*
 * Drives the main screen's URL card end to end under Robolectric, then checks what the user would
 * see and what was saved. Each test types into the card's dialog and then checks the fragment
 * shown, the media handed to the local player, the latest toast and the matching rows in
 * cast_histories. The helpers build on each other. enter opens the dialog and presses a button,
 * toastFor wraps enter and waits for a new toast, and played waits for the local player before
 * reading its "media" argument. setUp registers the extension mappings before the app starts, and
 * tearDown stops the app after every test.
 */
package app.cast.url;

import static com.quarivio.castany.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.history.viewmodel.LocalPlayerFragment;
import app.renroVio.dialogs.MainFragment;

import com.google.android.gms.cast.MediaInfo;
import com.ktvn.videocast.R;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.database.AppDatabase;
import com.quarivio.castany.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cast a typed URL: the main screen's URL card, its input dialog and validateUrl's answers as the user sees them. */
@RunWith(RobolectricTestRunner.class)
public class CastUrlTest {
    /**
     * The activity from setUp's app start; every helper finds the currently shown fragment through
     * it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Both mappings are added before startApp, so they are already in place when the app looks
        // up a type from a URL's extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        activity = TestSupport.startApp().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopApp();
    }

    /** Taps the URL card, types the text into the dialog's field and presses the button. */
    private void enter(String text, int button) {
        // The dialog is taken as the latest one Robolectric recorded, so this relies on the click
        // showing it at once; the edit field is reached as the dialog's focused view.
        TestSupport.shown(activity).requireView().findViewById(R.id.cardUrl).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((AppCompatEditText) dialog.getCurrentFocus()).setText(text);
        dialog.getButton(button).performClick();
    }

    /** The media the local player was opened with, once it shows. */
    private MediaInfo played() {
        // Polls for up to 5 000 ms, and the assert fails the test before requireArguments could be
        // read from a fragment that is not the player.
        assertTrue(idleUntil(() -> TestSupport.shown(activity) instanceof LocalPlayerFragment, 5_000));
        return TestSupport.shown(activity).requireArguments().getParcelable("media");
    }

    private static int savedRows(String url) {
        // Counts rows whose url matches exactly, so a URL saved twice would give 2, not the 1 the
        // tests expect.
        try (Cursor c = AppDatabase.getInstance().query("SELECT id FROM cast_histories WHERE url = ?", new Object[] {url})) {
            return c.getCount();
        }
    }

    /** The toast shown for the typed text, after it waited for the answer. */
    private String toastFor(String text) {
        // Counting toasts first lets the wait tell a new toast from one left by an earlier call,
        // which matters when a test calls this several times in a row.
        int before = ShadowToast.shownToastCount();
        enter(text, DialogInterface.BUTTON_POSITIVE);
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() > before, 5_000));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void typedVideoUrlPlaysLocallyAndIsSaved() {
        // This test starts no server on this port, so the video type has to come from the .mp4
        // extension mapped in setUp.
        String url = "http://127.0.0.1:8089/movie.mp4";
        enter(url, DialogInterface.BUTTON_POSITIVE);
        MediaInfo media = played();
        assertEquals(url, media.getContentId());
        assertEquals("video/mp4", media.getContentType());
        // The saved row is awaited on its own, since it may be written after the player shows;
        // exactly one row must exist.
        assertTrue(idleUntil(() -> savedRows(url) == 1, 5_000));
    }

    @Test
    public void urlWithoutExtensionPlaysWhenTheServerSaysVideo() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // A length of -1 sends the headers with no body, so the Content-Type header is the
            // only sign of the type; the path "/stream" has no extension.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stream";
            enter(url, DialogInterface.BUTTON_POSITIVE);
            MediaInfo media = played();
            assertEquals(url, media.getContentId());
            assertEquals("video/mp4", media.getContentType());
            assertTrue(idleUntil(() -> savedRows(url) == 1, 5_000));
        } finally {
            // Stopped in finally so that a failed assert does not leave the server bound.
            server.stop(0);
        }
    }

    @Test
    public void rejectedUrlsShowTheirErrorAndStayOnTheMainScreen() throws Exception {
        int closedPort;
        // The socket is bound only to obtain a free port and is closed at once, so nothing listens
        // there when the app later connects.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Three rejections in order: text that is not a URL, an extension that maps to image/png,
        // and a server that cannot be reached, which gets the same message as the image.
        assertEquals("The URL format is invalid", toastFor("not a url"));
        assertEquals("This link type is not supported", toastFor("http://127.0.0.1:8089/photo.png"));
        assertEquals("This link type is not supported", toastFor("http://127.0.0.1:" + closedPort + "/stream"));
        // None of the rejected entries may have left the main screen.
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // Only /page answers 200 and every other path gets 404, so /page tests an HTML type
            // and /gone tests a failing status; both expect the same toast.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/page") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        try {
            String root = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("This link type is not supported", toastFor(root + "/page"));
            assertEquals("This link type is not supported", toastFor(root + "/gone"));
            assertTrue(TestSupport.shown(activity) instanceof MainFragment);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cancelDoesNothing() {
        enter("http://127.0.0.1:8089/movie.mp4", DialogInterface.BUTTON_NEGATIVE);
        // The condition is never true, so this waits the full 500 ms, giving any work the cancel
        // might have posted time to run before the checks.
        idleUntil(() -> false, 500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);
        // Cancelling must produce no toast at all, not even an error.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, savedRows("http://127.0.0.1:8089/movie.mp4"));
    }
}
