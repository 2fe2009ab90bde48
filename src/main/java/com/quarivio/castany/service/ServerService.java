package com.quarivio.castany.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.server.files.FileServer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.logging.Level;

import k.e.b.d.e0.h;

/**
 * Bound service that runs the file server on port 20123. The server is started on create and again
 * on every start command.
 */
public final class ServerService extends Service {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    public FileServer httpServer;
    public LocalBinder binder = new LocalBinder();

    static {
        // The tag is the simple name of the Companion class, not of the service.
        String simpleName = Companion.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
        TAG = simpleName;
    }

    // Starts the server unless it is already running.
    public final void startServer() {
        try {
            FileServer server;
            if (httpServer == null) {
                server = new FileServer(20123);
                httpServer = server;
                if (server == null) {
                    return;
                }
            } else {
                // The server counts as running only when socket c and thread e both exist, the
                // socket is open and the thread is alive. In that case nothing is restarted.
                q.a.a.a running = httpServer;
                if (running != null && running.c != null && running.e != null
                        && !running.c.isClosed() && running.e.isAlive()) {
                    return;
                }
                server = httpServer;
                if (server == null) {
                    return;
                }
            }
            // Any exception from starting is swallowed, so the service stays up without a server.
            server.h();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        h.W2(TAG);
        q.a.a.a server = httpServer;
        if (server != null) {
            try {
                // Order: close the socket first, then each handler's f and g, then wait for the
                // server thread.
                q.a.a.a.f(server.c);
                q.a.a.a.g runner = (q.a.a.a.g) server.f;
                if (runner == null) {
                    throw null;
                }
                // Loops over a copy of runner.b rather than the list itself.
                for (q.a.a.a.c handler : new ArrayList<>(runner.b)) {
                    q.a.a.a.f(handler.f);
                    q.a.a.a.f(handler.g);
                }
                if (server.e != null) {
                    server.e.join();
                }
            } catch (Exception e) {
                q.a.a.a.k_3.log(Level.SEVERE, "Could not stop all connections", e);
            }
        }
        // Cleared even when stopping failed, so the next startServer builds a new FileServer.
        httpServer = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        h.W2(TAG);
        startServer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServer();
        // If the process is killed, Android restarts the service and redelivers the last intent.
        return START_REDELIVER_INTENT;
    }

    public final class LocalBinder extends Binder {}

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
