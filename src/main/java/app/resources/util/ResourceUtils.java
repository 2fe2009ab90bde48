/*
 * Forwards the context and string lookups to Helpers, so both are served by the running
 * application instance.
 */
package app.resources.util;

import android.content.Context;

import app.common.platform.support.util.Helpers;

/**
 * Reads resources through the application context.
 */
public final class ResourceUtils {

    public static Context context() {
        return Helpers.application();
    }

    public static String getString(int resId) {
        return Helpers.getString(resId);
    }
}
