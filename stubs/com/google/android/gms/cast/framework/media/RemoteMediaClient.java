// Stand-in for the Cast framework's RemoteMediaClient of a session on the pretend receiver:
// load(request) loads media, which the device records, and returns a PendingResult a test completes;
// callbacks holds the registered Callbacks, which hear of a failed load.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    public final List<Callback> callbacks = new ArrayList<>();
    public final CastDevice device;

    public RemoteMediaClient(CastDevice device) {
        this.device = device;
    }

    public void registerCallback(Callback callback) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (callback != null) callbacks.add(callback);
    }

    public PendingResult load(MediaLoadRequestData request) {
        device.requests.add(request);
        device.lastLoad = new PendingResult(this);
        return device.lastLoad;
    }

    /** Told of the receiver's media status: onStatusUpdated() is called when a load fails. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
