// Stand-in for the Cast framework's CastSession: a session on the pretend receiver (device), with
// its RemoteMediaClient.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private static int count;

    public final CastDevice device;
    public final String sessionId = "session-" + (++count);
    public final RemoteMediaClient remoteMediaClient;

    public CastSession(CastDevice device) {
        this.device = device;
        this.remoteMediaClient = new RemoteMediaClient(device);
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
