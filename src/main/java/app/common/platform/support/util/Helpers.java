package app.common.platform.support.util;

import android.content.Context;
import android.util.Log;

import k.e.b.d.e0.h;

/**
 * Small platform helpers: the application context and debug logging.
 */
public final class Helpers {

    public static Context appContext() {
        return h.E();
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
