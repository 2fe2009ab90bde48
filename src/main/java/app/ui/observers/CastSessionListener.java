/*
 * Relays Cast session events to the activity's CastViewModel and options menu. Callbacks for a
 * completed start or resume pass the session to onSessionConnected; those for an end or a failure
 * call onSessionEnded; the rest only log. Both helpers set castSession and isCastLoading together
 * and then invalidate the menu, so observers and menu items see the same state.
 */
package app.ui.observers;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.quarivio.castany.ui.activity.MainActivity;

import app.common.platform.support.util.Helpers;

/**
 * Mirrors session callbacks into the activity's view model. Only onSessionEnded,
 * onSessionStartFailed and onSessionResumeFailed end the session. Only onSessionStarted and
 * onSessionResumed connect it.
 */
public final class CastSessionListener implements SessionManagerListener {
    public final MainActivity activity;

    public CastSessionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSessionSuspended(Session session, int error) {
        // Logs with the activity's tag only; a suspended session changes no state.
        Helpers.strippedDebugLog(MainActivity.TAG);
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        Helpers.strippedDebugLog(MainActivity.TAG);
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        Helpers.strippedDebugLog(MainActivity.TAG);
        onSessionEnded();
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        Helpers.strippedDebugLog(MainActivity.TAG);
        // The session is cast to CastSession, so any other Session type throws ClassCastException.
        onSessionConnected((CastSession) session);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        Helpers.strippedDebugLog(MainActivity.TAG);
        onSessionEnded();
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        Helpers.strippedDebugLog(MainActivity.TAG);
        onSessionConnected((CastSession) session);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        Helpers.strippedDebugLog(MainActivity.TAG);
        onSessionEnded();
    }

    @Override
    public void onSessionStarting(Session session) {
        Helpers.strippedDebugLog(MainActivity.TAG);
    }

    @Override
    public void onSessionEnding(Session session) {
        Helpers.strippedDebugLog(MainActivity.TAG);
    }

    /**
     * Stores the connected session and sets isCastLoading true, then has the menu rebuilt so that
     * items depending on the session refresh; setValue must run on the main thread.
     */
    public final void onSessionConnected(CastSession castSession) {
        activity.getViewModel().castSession.setValue(castSession);
        activity.getViewModel().isCastLoading.setValue(true);
        activity.invalidateOptionsMenu();
    }

    /**
     * Clears the session and sets isCastLoading false, then rebuilds the menu.
     */
    public final void onSessionEnded() {
        activity.getViewModel().castSession.setValue(null);
        activity.getViewModel().isCastLoading.setValue(false);
        activity.invalidateOptionsMenu();
    }
}
