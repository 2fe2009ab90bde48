// Stand-in for the Cast framework's SessionManager (renamed k.e.b.c.d.c.o_2) over one pretend
// receiver (device). It keeps the session listeners (a/e add and remove), the cast state listeners
// (through its service side a) and the current session (c()). startSession, resumeSession and
// endCurrentSession do what a real connection would: call the listeners, change the cast state and
// show or remove the media notification that opens the expanded controller. c is its logger.
package k.e.b.c.d.c;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public static final Logger c = new Logger();
    private static final int NOTIFICATION_ID = 0xCA57;

    public final Context context;
    public final CastOptions options;
    public final CastDevice device = new CastDevice("Living Room TV");
    public final List<p_2> listeners = new ArrayList<>();
    public final List<d> stateListeners = new ArrayList<>();
    public int castState = 2;
    public c current;
    private c last;

    public final p0 a = new p0() {
        @Override
        public void l7(b0 listener) {
            stateListeners.add(listener.a);
        }

        @Override
        public void b1(b0 listener) {
            stateListeners.remove(listener.a);
        }
    };

    public o_2(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
    }

    public <T extends Session> void a(p_2<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
    }

    public <T extends Session> void e(p_2<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public c c() {
        return current;
    }

    public void startSession() {
        c session = new c(device);
        session.connecting = true;
        setCastState(3);
        for (p_2 l : new ArrayList<>(listeners)) l.n(session);
        connect(session);
        for (p_2 l : new ArrayList<>(listeners)) l.h(session, session.sessionId);
        setCastState(4);
    }

    /** Reconnects the last session (or a new one), as after the app comes back to a running receiver. */
    public void resumeSession() {
        c session = last != null ? last : new c(device);
        session.connecting = true;
        setCastState(3);
        for (p_2 l : new ArrayList<>(listeners)) l.e(session, session.sessionId);
        connect(session);
        for (p_2 l : new ArrayList<>(listeners)) l.onSessionResumed(session, false);
        setCastState(4);
    }

    public void endCurrentSession(boolean stopCasting) {
        c session = current;
        if (session == null) return;
        for (p_2 l : new ArrayList<>(listeners)) l.o(session);
        session.connected = false;
        current = null;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        for (p_2 l : new ArrayList<>(listeners)) l.f(session, 0);
        setCastState(2);
    }

    private void connect(c session) {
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
        for (d l : new ArrayList<>(stateListeners)) l.onCastStateChanged(state);
    }

    public static final class Logger {
        public void b(Throwable error, String format, Object... args) {
            Log.w("SessionManager", String.format(format, args), error);
        }
    }
}
