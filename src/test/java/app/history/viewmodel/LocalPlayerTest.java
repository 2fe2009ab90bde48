/*
 * Tests the local player fragment. play starts the app and passes onMediaSelected a video built by
 * CastingTest's helper. playing then waits until the fragment has a player set to play when ready.
 * The tests check which media source a URL gets, the position kept across pause and saved state,
 * and how the controller drives the toolbar and rotate icon. They also check reload after a player
 * error and hand-off to a cast session started through CastingTest.clickCast.
 */
package app.history.viewmodel;

import static com.quarivio.castany.TestSupport.idleUntil;
import static com.quarivio.castany.ui.activity.CastingTest.clickCast;
import static com.quarivio.castany.ui.activity.CastingTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.ktvn.videocast.R;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {
    /**
     * Kept so tests can drive the lifecycle: pause, resume, save state, destroy and configuration
     * changes.
     */
    private ActivityController<MainActivity> app;

    @After
    public void tearDown() {
        TestSupport.stopApp();
    }

    /** Starts the app, chooses the video with no cast session and waits for the local player to play it. */
    private LocalPlayerFragment play(String file) {
        app = TestSupport.startApp();
        app.get().onMediaSelected(video(file));
        return playing();
    }

    private LocalPlayerFragment playing() {
        idleUntil(() -> TestSupport.shown(app.get()) instanceof LocalPlayerFragment
                && ((LocalPlayerFragment) TestSupport.shown(app.get())).player != null
                && ((LocalPlayerFragment) TestSupport.shown(app.get())).player.getPlayWhenReady(), 5_000);
        return (LocalPlayerFragment) TestSupport.shown(app.get());
    }

    @Test
    public void chosenMediaPlaysLocallyWithoutSession() {
        LocalPlayerFragment player = play("movie.mp4");
        assertTrue(player.player.getPlayWhenReady());
        // The PlayerView must show the very player the fragment holds.
        assertSame(player.player, ((PlayerView) player.requireView().findViewById(R.id.videoView)).player);
        assertTrue(player.mediaSource instanceof ProgressiveMediaSource);
        assertEquals("http://127.0.0.1:8089/movie.mp4", player.mediaSource.uri.toString());
        assertEquals("Video movie.mp4", ((TextView) player.requireView().findViewById(R.id.txtTitleToolbar)).getText().toString());
    }

    @Test
    public void hlsPlaylistGetsAnHlsSource() {
        // The query string follows the .m3u8 path, yet an HLS source is still chosen and the full
        // URL is kept.
        LocalPlayerFragment player = play("live/index.m3u8?token=1");
        assertTrue(player.mediaSource instanceof HlsMediaSource);
        assertEquals("http://127.0.0.1:8089/live/index.m3u8?token=1", player.mediaSource.uri.toString());
    }

    @Test
    public void positionIsKeptAcrossPauseAndSavedState() {
        LocalPlayerFragment player = play("movie.mp4");
        // Window 0 is moved to 5 000 ms, the position that must survive the pause.
        player.player.seekTo(0, 5_000);
        app.pause();
        // Pausing releases the player, and resume builds a new one at the kept position.
        assertNull(player.player);
        app.resume();
        assertEquals(5_000, player.player.getCurrentPosition());

        player.player.seekTo(0, 6_000);
        // The system ends the activity and later restores it from its saved state.
        Bundle saved = new Bundle();
        // Runs the lifecycle down to destroy; the filled bundle then sets up a new activity, as
        // the comment above describes.
        app.pause().stop().saveInstanceState(saved).destroy();
        LocalPlayerFragment restored = (LocalPlayerFragment) Robolectric.buildActivity(MainActivity.class).setup(saved).get()
                .getSupportFragmentManager().findFragmentByTag(LocalPlayerFragment.TAG);
        assertNotSame(player, restored);
        // The restored fragment is a different instance that still holds 6 000 ms.
        assertEquals(6_000, restored.playbackPosition);
    }

    @Test
    public void controllerVisibilityDrivesToolbarAndRotateTogglesOrientation() {
        LocalPlayerFragment player = play("movie.mp4");
        View view = player.requireView();
        PlayerView playerView = view.findViewById(R.id.videoView);
        playerView.performClick();
        playerView.performClick();
        idleUntil(() -> false, 100);
        // After two taps on the PlayerView both the toolbar and the rotate icon are hidden, and a
        // third tap brings the toolbar back.
        assertEquals(View.GONE, view.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.imgRotate).getVisibility());
        playerView.performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.toolbar).getVisibility());

        MainActivity activity = app.get();
        view.findViewById(R.id.imgRotate).performClick();
        idleUntil(() -> false, 100);
        // The first rotate tap, made in portrait, requests landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration is reported as landscape so that the next tap starts from the
        // landscape state.
        app.configurationChange(landscape);
        view.findViewById(R.id.imgRotate).performClick();
        idleUntil(() -> false, 100);
        // From landscape the rotate tap requests portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void playerErrorReloadsAtThePositionAndShowsToast() {
        LocalPlayerFragment player = play("movie.mp4");
        SimpleExoPlayer failed = player.player;
        failed.seekTo(0, 3_000);
        // The error is raised at 3 000 ms; the fragment must build a different player at that
        // position and toast the error's message.
        failed.reportError(new ExoPlaybackException("Source error"));
        idleUntil(() -> player.player != null && player.player != failed, 2_000);
        assertNotSame(failed, player.player);
        assertEquals(3_000, player.player.getCurrentPosition());
        assertEquals("Source error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionTakesOverAtPositionAndFailedLoadOrEndReturnsLocally() {
        LocalPlayerFragment player = play("movie.mp4");
        player.player.seekTo(0, 7_000);
        // clickCast sends the playing media to the session's device, whose recorded requests are
        // read below.
        clickCast(player);
        CastDevice device = app.get().castContext.getSessionManager().device;
        MediaLoadRequestData request = device.requests.get(0);
        assertEquals("http://127.0.0.1:8089/movie.mp4", request.mediaInfo.getContentId());
        // The load request carries the local position of 7 000 ms and autoplay set to true.
        assertEquals(7_000, request.currentTime);
        assertEquals(Boolean.TRUE, request.autoplay);

        SimpleExoPlayer handedOff = player.player;
        // A failed load must bring back a new local player at 7 000 ms.
        device.lastLoad.fail();
        idleUntil(() -> player.player != null && player.player != handedOff, 2_000);
        assertNotSame(handedOff, player.player);
        assertEquals(7_000, player.player.getCurrentPosition());

        clickCast(player);
        // After a second clickCast the local player must still be set to play.
        assertTrue(player.player.getPlayWhenReady());
    }
}
