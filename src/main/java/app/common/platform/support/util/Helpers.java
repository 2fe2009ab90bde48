package app.common.platform.support.util;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quarivio.castany.CastAnyApplication;

import java.util.List;

/**
 * Small platform helpers: the application and its strings, fragment replacement and debug logging.
 */
public final class Helpers {

    public static Context appContext() {
        return application();
    }

    /** The running application. */
    public static CastAnyApplication application() {
        return CastAnyApplication.instance;
    }

    /** A string resource of the application. */
    public static String getString(int resId) {
        return application().getString(resId);
    }

    /**
     * Replaces the fragment in containerId of the activity with fragment under tag, with the given
     * shared-element pairs (view, transition name), on the back stack under tag when asked.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId, String tag,
            boolean addToBackStack, List<?> sharedElements) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Object element : sharedElements) {
            Pair<?, ?> pair = (Pair<?, ?>) element;
            transaction.addSharedElement((View) pair.first, (String) pair.second);
        }
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /** What is left of a debug log line once its message was stripped: the tag only, no output. */
    public static void strippedDebugLog(String tag) {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
