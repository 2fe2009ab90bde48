/*
 * Connection for MainActivity's bindService call. Both callbacks do nothing, so binding only keeps
 * ServerService running.
 */
package com.quarivio.castany.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServerServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
