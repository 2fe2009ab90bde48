/*
 * Robolectric tests that start the app, tap the cast button in the toolbar and check how the cast
 * session flows into the CastViewModel, what load request reaches the connected device, and what
 * the cast notification opens. Each test gets its app from TestSupport.startApp, and tearDown
 * stops it afterwards, so no test sees another's activity or session. The clickCast helper is the
 * tap every test uses: a first tap connects and a second disconnects.
 */
package com.quarivio.castany.ui.activity;

import static com.quarivio.castany.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.renroVio.dialogs.MainFragment;
import app.ui.observers.CastViewModel;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.SessionManager;
import com.ktvn.videocast.R;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.model.Media;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CastingTest {

    @After
    public void tearDown() {
        TestSupport.stopApp();
    }

    /** A video as the browser's media list hands it over (loopback address, never fetched by the stand-ins). */
    public static Media video(String file) {
        return new Media("http://127.0.0.1:8089/" + file, "Video " + file, "video/mp4", null, null);
    }

    /** Taps the cast button in the menu of the shown screen's toolbar. */
    public static void clickCast(Fragment shown) {
        Toolbar toolbar = shown.requireView().findViewById(R.id.toolbar);
        // The route item may be added to the menu after the view exists, so wait for it (up to the
        // 2_000 limit) before tapping.
        idleUntil(() -> toolbar.getMenu().findItem(R.id.media_route_menu_item) != null, 2_000);
        // performIdentifierAction returns false if the item is missing or unhandled, which fails
        // the test here.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.media_route_menu_item, 0));
        // The condition never holds, so this just idles the full 100, letting work posted by the
        // tap run before the caller checks.
        idleUntil(() -> false, 100);
    }

    @Test
    public void chosenMediaIsLoadedOnTheConnectedDevice() {
        MainActivity activity = TestSupport.startApp().get();
        clickCast(TestSupport.shown(activity));
        CastViewModel model = activity.getViewModel();
        // A single tap is enough to leave a session in the model.
        assertNotNull(model.castSession.getValue());

        activity.onMediaSelected(video("movie.mp4"));
        CastDevice device = activity.castContext.getSessionManager().device;
        // The load request arrives after the selection call returns, so poll until the device has
        // recorded one.
        idleUntil(() -> !device.requests.isEmpty(), 2_000);
        MediaLoadRequestData request = device.requests.get(0);
        assertEquals("http://127.0.0.1:8089/movie.mp4", request.mediaInfo.getContentId());
        // The expected request starts playing at once, at normal rate 1.0, from position 0.
        assertEquals(Boolean.TRUE, request.autoplay);
        assertEquals(1.0, request.playbackRate, 0);
        assertEquals(0, request.currentTime);
        // Loading media on the device does not move the app off its main screen.
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);
    }

    @Test
    public void sessionEventsReachTheModelOnlyWhileResumed() {
        ActivityController<MainActivity> controller = TestSupport.startApp();
        MainActivity activity = controller.get();
        CastViewModel model = activity.getViewModel();
        SessionManager sessions = activity.castContext.getSessionManager();
        clickCast(TestSupport.shown(activity));
        // After the first tap the model shows loading and cast state 4.
        assertEquals(Boolean.TRUE, model.isCastLoading.getValue());
        assertEquals(Integer.valueOf(4), model.castState.getValue());

        // A second tap ends the session again: no session, not loading, state 2.
        clickCast(TestSupport.shown(activity));
        assertNull(model.castSession.getValue());
        assertEquals(Boolean.FALSE, model.isCastLoading.getValue());
        assertEquals(Integer.valueOf(2), model.castState.getValue());

        sessions.resumeSession();
        assertTrue(model.castSession.getValue().isConnected());

        // Pausing must remove both kinds of listeners from the session manager.
        controller.pause();
        assertTrue(sessions.listeners.isEmpty() && sessions.stateListeners.isEmpty());
        // The session ends while paused, so the model never hears of it and still holds the old
        // session.
        sessions.endCurrentSession(true);
        assertNotNull(model.castSession.getValue());
        controller.resume();
        // Once resumed, the listeners are back, so a new session reaches the model.
        sessions.startSession();
        assertEquals(sessions.getCurrentCastSession(), model.castSession.getValue());
    }

    @Test
    public void notificationOpensExpandedControllerWithCastButton() {
        MainActivity activity = TestSupport.startApp().get();
        clickCast(TestSupport.shown(activity));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads back the Intent behind the content PendingIntent of the first posted notification.
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        ExpandedControllerActivity controller = Robolectric.buildActivity(ExpandedControllerActivity.class, open).setup().get();
        idleUntil(() -> false, 100);
        // The expanded controller's toolbar is expected as the first child of its content view.
        Menu menu = ((Toolbar) ((ViewGroup) controller.findViewById(android.R.id.content)).getChildAt(0)).getMenu();
        assertTrue(menu.performIdentifierAction(R.id.media_route_menu_item, 0));
        idleUntil(() -> false, 100);
        // Tapping its cast button ends the session and takes the notification down.
        assertNull(activity.castContext.getSessionManager().getCurrentCastSession());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
