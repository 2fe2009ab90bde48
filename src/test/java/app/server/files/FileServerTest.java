/*
 * Exercises the HTTP file server that exposes external storage, both on a free port started
 * directly by url() and on port 20123 as ServerService and MainActivity run it. setUp points the
 * Wi-Fi address at loopback and has Robolectric bind real services. tearDown stops whatever
 * FileServer.instance holds, clears that property and stops Koin, so each test starts with the
 * port free and no app state left over. The static helpers write files into storage and send GET
 * requests. They are public so that LocalVideoTest can reuse them.
 */
package app.server.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.quarivio.castany.TestSupport;
import com.quarivio.castany.service.ServerService;
import com.quarivio.castany.ui.activity.MainActivity;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class FileServerTest {

    /**
     * Created by url() on the first call in a test; tearDown stops the server through
     * FileServer.instance, not through this field.
     */
    private FileServer server;

    /** The device's Wi-Fi address is this machine's loopback; bindService creates the real service. */
    public static void wifiOnLoopbackAndRealServices() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The property is process-wide, so each class that sets it clears it in its tearDown.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /** Writes text to a file under external storage. */
    public static File storageFile(String path, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates folders such as Movies first; the result is ignored, so an existing folder is
        // fine.
        file.getParentFile().mkdirs();
        // Files.writeString writes UTF-8 and replaces any earlier content of the file.
        Files.writeString(file.toPath(), text);
        return file;
    }

    /** GET with optional request headers (name, value, ...); the open connection, its status read. */
    public static HttpURLConnection get(String url, String... headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Three-second limits make a server that never answers fail the test instead of hanging
        // it.
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        // Headers come as name/value pairs; an odd count makes headers[i + 1] run past the end and
        // throw.
        for (int i = 0; i < headers.length; i += 2) connection.setRequestProperty(headers[i], headers[i + 1]);
        // Reading the status sends the request now, so callers get a connection that already holds
        // the response.
        connection.getResponseCode();
        return connection;
    }

    public static String body(HttpURLConnection connection) throws IOException {
        // Statuses of 400 and above use the error stream, because getInputStream throws for them;
        // a missing error stream gives an empty string.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Before
    public void setUp() {
        wifiOnLoopbackAndRealServices();
    }

    @After
    public void tearDown() {
        // Stops a server left running by any test so the next one can bind the same port.
        if (FileServer.instance != null) FileServer.instance.stop();
        System.clearProperty("robolectric.bindRealServices");
        // Koin is global, so it must be stopped before the next test's application starts it.
        TestSupport.stopApp();
    }

    private String url(String path) throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port, so these tests never clash with the
            // service's fixed port.
            server = new FileServer(0);
            server.start();
        }
        // pathToUrl gets the absolute path, e.g. the storage folder plus /Movies, and turns it
        // into a URL on this server.
        return server.pathToUrl(new File(Environment.getExternalStorageDirectory(), path).getPath());
    }

    @Test
    public void mainActivityStartServesExternalStorageOnPort20123() throws Exception {
        storageFile("Movies/clip.mp4", "0123456789");
        // startApp waits for the splash to hand over; by then the service's server answers on port
        // 20123 without the test starting one.
        ActivityController<MainActivity> controller = TestSupport.startApp();
        HttpURLConnection answer = get("http://127.0.0.1:20123/Movies/clip.mp4");
        assertEquals(200, answer.getResponseCode());
        assertEquals("0123456789", body(answer));

        // The server stops some time after the activity stops, so the check polls for up to three
        // seconds.
        controller.pause().stop();
        assertTrue(TestSupport.idleUntil(() -> !FileServer.instance.isAlive(), 3000));
    }

    @Test
    public void serverStartsOnceAndStopsWithTheService() throws Exception {
        // create() alone starts the server; onStartCommand below must reuse it rather than build a
        // second one.
        ServiceController<ServerService> service = Robolectric.buildService(ServerService.class).create();
        FileServer running = service.get().httpServer;
        // the connections the server accepts from here on, seen through a runner of the test's own
        NanoHTTPD.DefaultAsyncRunner connections = new NanoHTTPD.DefaultAsyncRunner();
        // Swapping the runner before any client connects lets the test see the open connections
        // through getRunning().
        running.setAsyncRunner(connections);
        service.get().onStartCommand(null, 0, 1);
        assertSame(running, service.get().httpServer);
        // a second start would have failed to bind the port and left the server dead
        assertTrue(running.isAlive());
        assertEquals(20123, running.getListeningPort());

        // A raw socket that sends no request keeps one connection open while the service is
        // destroyed.
        try (Socket open = new Socket(InetAddress.getLoopbackAddress(), 20123)) {
            // Waits until the server has taken the connection, so destroy has a live client to
            // close.
            assertTrue(TestSupport.idleUntil(() -> !connections.getRunning().isEmpty(), 3000));
            service.destroy();
            assertFalse(running.isAlive());
            open.setSoTimeout(3000);
            // -1 means the server closed its end; the three-second timeout turns a connection left
            // open into a failure rather than a hang.
            assertEquals(-1, open.getInputStream().read());
        }
    }

    @Test
    public void directoryListsItsFilesAsLinks() throws Exception {
        storageFile("Movies/clip.mp4", "x");
        // The & in the name checks that both the href and the link text are HTML-escaped as &amp;.
        storageFile("Movies/a&b.mp4", "x");
        HttpURLConnection answer = get(url("Movies"));
        String page = body(answer);
        assertEquals(200, answer.getResponseCode());
        assertTrue(page, page.contains("<a href='/Movies/clip.mp4'>clip.mp4</a>"));
        assertTrue(page, page.contains("<a href='/Movies/a&amp;b.mp4'>a&amp;b.mp4</a>"));
    }

    @Test
    public void fileAnswersWholeRangedOrNotModified() throws Exception {
        storageFile("clip.mp4", "0123456789");
        HttpURLConnection whole = get(url("clip.mp4"));
        // Kept for the If-None-Match request at the end.
        String etag = whole.getHeaderField("ETag");
        assertEquals(200, whole.getResponseCode());
        assertEquals("bytes", whole.getHeaderField("Accept-Ranges"));
        assertEquals("10", whole.getHeaderField("Content-Length"));
        assertEquals("0123456789", body(whole));

        // Ranges are inclusive: 2-5 covers four bytes, "2345", out of ten.
        HttpURLConnection part = get(url("clip.mp4"), "Range", "bytes=2-5");
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 2-5/10", part.getHeaderField("Content-Range"));
        assertEquals("2345", body(part));
        // An open end runs to the last byte, 7-9 of a 10-byte file.
        HttpURLConnection tail = get(url("clip.mp4"), "Range", "bytes=7-");
        assertEquals("bytes 7-9/10", tail.getHeaderField("Content-Range"));
        assertEquals("789", body(tail));
        // An end past the file is cut back to byte 9, giving the same answer as 7-.
        HttpURLConnection past = get(url("clip.mp4"), "Range", "bytes=7-20");
        assertEquals("bytes 7-9/10", past.getHeaderField("Content-Range"));
        assertEquals("789", body(past));
        // A start of 10 equals the length, so no byte is in range and the answer is 416.
        assertEquals(416, get(url("clip.mp4"), "Range", "bytes=10-12").getResponseCode());

        // The ETag of the whole-file answer makes the server answer 304 with no body.
        assertEquals(304, get(url("clip.mp4"), "If-None-Match", etag).getResponseCode());
    }

    @Test
    public void missingOrOutsidePathsGetTheNotFoundPage() throws Exception {
        // The file sits one level above external storage, next to it.
        File outside = new File(Environment.getExternalStorageDirectory().getParentFile(), "secret.txt");
        Files.writeString(outside.toPath(), "secret");
        HttpURLConnection missingAnswer = get(url("nothing.mp4"));
        assertEquals(404, missingAnswer.getResponseCode());
        String missing = body(missingAnswer);
        // %2E%2E is .. percent-encoded, so this path names secret.txt above storage; it must get
        // the same not-found page as a file that does not exist.
        String escaped = body(get(url("%2E%2E/secret.txt")));
        assertTrue(missing, missing.contains("Not found"));
        assertTrue(escaped, escaped.contains("Not found"));
    }
}
