/*
 * Covers playing a local video. A click asks for storage permission, then opens the document
 * picker, and the picked file plays in LocalPlayerFragment from the file server on port 20123. The
 * URI test checks how LocalVideo turns document, content and file URIs into a path, title, content
 * type and thumbnail. setUp reuses FileServerTest's loopback and real-services setup. tearDown
 * stops the activity, waits up to three seconds for the server to stop, then clears the property
 * and Koin.
 */
package com.quarivio.castany.model;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import app.history.viewmodel.LocalPlayerFragment;
import app.server.files.FileServer;
import app.server.files.FileServerTest;

import com.ktvn.videocast.R;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.ui.activity.MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest {

    /**
     * Set by startAndClickLocalVideo and left null by the URI test, so tearDown stops an activity
     * only when one was started.
     */
    private ActivityController<MainActivity> controller;

    /** MediaStore stand-in: each row's _data is the queried path, then the selection and its argument. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The row has one value, so the projection must name exactly one column or
            // MatrixCursor throws. Only the first argument is added: _id=? with 42 gives
            // "/external/video/media _id=? 42", and a query with no arguments gives the path
            // alone.
            cursor.addRow(new Object[] {uri.getPath() + (args == null ? "" : " " + selection + " " + args[0])});
            return cursor;
        }

        /**
         * The remaining operations do nothing; LocalVideo only queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        FileServerTest.wifiOnLoopbackAndRealServices();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop();
        // Passes at once when no server was ever made or it has already stopped.
        TestSupport.idleUntil(() -> FileServer.instance == null || !FileServer.instance.isAlive(), 3000);
        System.clearProperty("robolectric.bindRealServices");
        TestSupport.stopApp();
    }

    private ShadowActivity startAndClickLocalVideo() {
        controller = TestSupport.startApp();
        // The storage card starts the local-video flow with a permission request.
        controller.get().findViewById(R.id.cardStorage).performClick();
        return shadowOf(controller.get());
    }

    @Test
    public void pickedVideoPlaysLocallyFromTheFileServer() throws Exception {
        File video = FileServerTest.storageFile("Movies/clip.mp4", "video bytes");
        ShadowActivity activity = startAndClickLocalVideo();
        ShadowActivity.PermissionsRequest asked = activity.getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Grants the permission in the package manager and hands the result to the activity by
        // hand, since no real permission screen answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PERMISSION_GRANTED});

        ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
        // The started intent wraps the actual pick request in EXTRA_INTENT.
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        // Only the low 16 bits are compared, so any higher bits added to the request code do not
        // matter.
        assertEquals(101, picker.requestCode & 0xffff);

        // The picker's answer is a file URI for the video written above.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.shown(controller.get()) instanceof LocalPlayerFragment, 5000));
        String url = ((LocalPlayerFragment) TestSupport.shown(controller.get())).mediaInfo.getContentId();
        // Loopback comes from the Wi-Fi setup, port 20123 from the service, and the path is
        // relative to external storage.
        assertEquals("http://127.0.0.1:20123/Movies/clip.mp4", url);
        // Fetches the URL to show that the server really sends the file's bytes.
        assertEquals("video bytes", FileServerTest.body(FileServerTest.get(url)));
    }

    @Test
    public void pickerOpensOnlyWithThePermission() {
        ShadowActivity activity = startAndClickLocalVideo();
        ShadowActivity.PermissionsRequest asked = activity.getLastRequestedPermission();
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PERMISSION_DENIED});
        // The first activity started for a result is the permission request, not the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, activity.getNextStartedActivityForResult().intent.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        controller.get().findViewById(R.id.cardStorage).performClick();
        // With the permission already held, a click opens the picker at once.
        assertEquals(101, activity.getNextStartedActivityForResult().requestCode & 0xffff);
    }

    @Test
    public void pathTitleAndTypeFromDocumentContentAndFileUris() {
        // Registered under the authority "media", so MediaStore content URIs are answered by this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String authority : new String[] {"com.android.externalstorage.documents",
                "com.android.providers.media.documents", "com.android.providers.downloads.documents"}) {
            ResolveInfo info = new ResolveInfo();
            info.providerInfo = new ProviderInfo();
            info.providerInfo.authority = authority;
            // Each authority is listed as a documents provider, so these URIs count as document
            // URIs.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), info);
        }
        String storage = Environment.getExternalStorageDirectory().getPath();

        LocalVideo primary = new LocalVideo(DocumentsContract.buildDocumentUri(
                "com.android.externalstorage.documents", "primary:Movies/clip.mp4"));
        // "primary:" maps to the external storage folder, followed by the rest of the document id.
        assertEquals(storage + "/Movies/clip.mp4", primary.getPath());
        assertEquals("clip.mp4", primary.title);
        assertEquals("video/mp4", primary.contentType);
        // The thumbnail path is storage/thumbnail/ plus the file name plus _thumb.jpg.
        assertEquals(storage + "/thumbnail/clip.mp4_thumb.jpg", primary.imageUrl);

        LocalVideo media = new LocalVideo(DocumentsContract.buildDocumentUri(
                "com.android.providers.media.documents", "video:42"));
        // A media document's id "video:42" becomes a query on the video table with _id=? and 42.
        assertEquals("/external/video/media _id=? 42", media.getPath());
        LocalVideo download = new LocalVideo(DocumentsContract.buildDocumentUri(
                "com.android.providers.downloads.documents", "7"));
        // A downloads document resolves to no path and no title.
        assertNull(download.getPath());
        assertNull(download.title);

        // A plain content URI is queried with no selection, so the row is just its path.
        LocalVideo content = new LocalVideo(Uri.parse("content://media/external/video/media/7"));
        assertEquals("/external/video/media/7", content.getPath());
        LocalVideo file = new LocalVideo(Uri.parse("file:///sdcard/clip.qqq"));
        assertEquals("/sdcard/clip.qqq", file.getPath());
        assertEquals("clip.qqq", file.title);
        // The unknown .qqq extension gives no content type, while the title still comes from the
        // file name.
        assertNull(file.contentType);
    }
}
