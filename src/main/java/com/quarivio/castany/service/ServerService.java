/*
 * Runs a FileServer on port 20123 inside an Android service. onCreate and onStartCommand both call
 * startServer, which creates the server once and starts it only when it is not already alive.
 * onDestroy stops the server and clears the field, so the next creation builds a new one. Binding
 * returns an empty LocalBinder.
 */
package com.quarivio.castany.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.server.files.FileServer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.platform.support.util.Helpers;

public final class ServerService extends Service {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    public FileServer httpServer;
    public LocalBinder binder = new LocalBinder();

    static {
        // Takes the simple name of the nested Companion class, so TAG is "Companion".
        String simpleName = Companion.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
        TAG = simpleName;
    }

    // Starts the server unless it is already running.
    public final void startServer() {
        // Exceptions from construction or start are caught and dropped. If the constructor throws,
        // httpServer stays null and the next call tries again.
        try {
            FileServer server;
            if (httpServer == null) {
                server = new FileServer(20123);
                httpServer = server;
                if (server == null) {
                    return;
                }
            } else {
                // The server counts as running only when its socket is open and its thread alive. In
                // that case nothing is restarted.
                FileServer running = httpServer;
                if (running != null && running.isAlive()) {
                    return;
                }
                server = httpServer;
                if (server == null) {
                    return;
                }
            }
            server.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Helpers.strippedDebugLog(TAG);
        FileServer server = httpServer;
        if (server != null) {
            // Closes the socket, then every open connection, then waits for the server thread.
            server.stop();
        }
        // Clearing the field makes a later onCreate build a fresh FileServer rather than start the
        // stopped one.
        httpServer = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Helpers.strippedDebugLog(TAG);
        startServer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServer();
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and
        // resend the last intent, which calls startServer again.
        return START_REDELIVER_INTENT;
    }

    public final class LocalBinder extends Binder {}

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
