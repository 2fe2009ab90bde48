// Stand-in for the Cast SDK's CastDevice: the one pretend receiver sessions connect to. It records
// every load request it gets (requests) and keeps the last one's pending result (lastLoad).
package com.google.android.gms.cast;

import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

public final class CastDevice {
    public final String friendlyName;
    public final List<MediaLoadRequestData> requests = new ArrayList<>();
    public PendingResult lastLoad;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }
}
