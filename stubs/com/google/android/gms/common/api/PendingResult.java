// Stand-in for Play services' PendingResult of a remote media load: it stays pending until
// succeed() or fail() is called (by a test acting as the receiver); fail() tells the remote media
// client's registered callbacks (their a()).
package com.google.android.gms.common.api;

import java.util.ArrayList;

import k.e.b.c.d.c.r.d;

public final class PendingResult {
    public final d client;
    public Boolean success;

    public PendingResult(d client) {
        this.client = client;
    }

    public void succeed() {
        success = true;
    }

    public void fail() {
        success = false;
        for (d.a callback : new ArrayList<>(client.h)) callback.a();
    }
}
