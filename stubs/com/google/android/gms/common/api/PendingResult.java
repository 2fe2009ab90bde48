// Stand-in for Play services' PendingResult of a remote media load: it stays pending until
// succeed() or fail() is called (by a test acting as the receiver); fail() tells the remote media
// client's registered callbacks (their onStatusUpdated()).
package com.google.android.gms.common.api;

import java.util.ArrayList;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class PendingResult {
    public final RemoteMediaClient client;
    public Boolean success;

    public PendingResult(RemoteMediaClient client) {
        this.client = client;
    }

    public void succeed() {
        success = true;
    }

    public void fail() {
        success = false;
        for (RemoteMediaClient.Callback callback : new ArrayList<>(client.callbacks)) callback.onStatusUpdated();
    }
}
