// Stand-in for the Cast framework's SessionManager over one pretend receiver (device). It keeps the
// session listeners (addSessionManagerListener / removeSessionManagerListener), the cast state
// listeners (added through the CastContext) and the current session (getCurrentCastSession()).
// startSession, resumeSession and endCurrentSession do what a real connection would: call the
// listeners, change the cast state and show or remove the media notification that opens the
// expanded controller.
package com.google.android.gms.cast.framework;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private static final int NOTIFICATION_ID = 0xCA57;

    public final Context context;
    public final CastOptions options;
    public final CastDevice device = new CastDevice("Living Room TV");
    public final List<SessionManagerListener> listeners = new ArrayList<>();
    public final List<CastStateListener> stateListeners = new ArrayList<>();
    public int castState = 2;
    public CastSession current;
    private CastSession last;

    public SessionManager(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The session class is ignored here, so every listener hears every session, unlike the Cast
     * framework, which calls a listener only for sessions of the class it was added with.
     */
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    public void startSession() {
        CastSession session = new CastSession(device);
        session.connecting = true;
        setCastState(3);
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionStarting(session);
        connect(session);
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionStarted(session, session.sessionId);
        setCastState(4);
    }

    /** Reconnects the last session (or a new one), as after the app comes back to a running receiver. */
    public void resumeSession() {
        CastSession session = last != null ? last : new CastSession(device);
        session.connecting = true;
        setCastState(3);
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionResuming(session, session.sessionId);
        connect(session);
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionResumed(session, false);
        setCastState(4);
    }

    /**
     * stopCasting is ignored and onSessionEnded always gets error 0, unlike the Cast framework,
     * where true also stops the receiver application.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionEnding(session);
        session.connected = false;
        current = null;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionEnded(session, 0);
        setCastState(2);
    }

    private void connect(CastSession session) {
        session.connecting = false;
        session.connected = true;
        current = session;
        last = session;
        CastMediaOptions media = options.castMediaOptions;
        if (media == null || media.notificationOptions == null) return;
        String target = media.notificationOptions.targetActivityClassName != null
                ? media.notificationOptions.targetActivityClassName : media.expandedControllerActivityClassName;
        if (target == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("cast_media", "Cast", NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent().setClassName(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent open = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, "cast_media")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(device.friendlyName)
                .setContentIntent(open)
                .build());
    }

    private void setCastState(int state) {
        castState = state;
        for (CastStateListener l : new ArrayList<>(stateListeners)) l.onCastStateChanged(state);
    }
}
