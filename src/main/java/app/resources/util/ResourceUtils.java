package app.resources.util;

import android.content.Context;

import k.e.b.d.e0.h;

/**
 * Reads resources through the application context.
 */
public final class ResourceUtils {

    public static Context context() {
        return h.E();
    }

    public static String getString(int resId) {
        return h.F1(resId);
    }
}
