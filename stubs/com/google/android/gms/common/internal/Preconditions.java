package com.google.android.gms.common.internal;

import android.os.Looper;

/**
 * A small preconditions helper under a shortened name (o.b0.z), as the Cast calls use it:
 * l = fail unless on the main thread, p = fail on a null reference.
 */
public final class Preconditions {
    public static void l(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T p(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
