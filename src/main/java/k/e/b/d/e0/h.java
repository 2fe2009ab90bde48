package k.e.b.d.e0;

import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quarivio.castany.CastAnyApplication;

import java.util.List;

/**
 * Merged helper class: static functions of the app (its context, strings, fragment replacement,
 * log tags).
 */
public final class h {
    private h() {
    }

    /** The running application. */
    public static CastAnyApplication E() {
        return CastAnyApplication.instance;
    }

    /** A string resource of the application. */
    public static String F1(int resId) {
        return E().getString(resId);
    }

    /**
     * Replaces the fragment in containerId of the activity with fragment under tag, with the given
     * shared-element pairs (view, transition name), on the back stack under tag when asked.
     */
    public static void m(FragmentActivity activity, Fragment fragment, int containerId, String tag, boolean addToBackStack,
            List<?> sharedElements) {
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
    public static void V2(String tag) {
    }

    /** Same as V2, for the service's lifecycle log lines. */
    public static void W2(String tag) {
    }
}
