package com.google.android.gms.common.internal;

import android.os.Looper;

/**
 * Stand-in for Play services' Preconditions (Play services are not served here), with the two
 * checks the Cast calls make: checkMainThread fails unless on the main thread, checkNotNull fails
 * on a null reference.
 */
public final class Preconditions {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
