package k.e.b.d.e0;

import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quarivio.castany.CastAnyApplication;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Merged helper class: static functions of the app (its context, strings, fragment replacement,
 * log tags) and of libraries (Kotlin's lazy, Result and listOf, a null check).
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

    /** Gives value back, throwing NullPointerException with message when it is null. */
    public static <T> T W(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Kotlin lazy with the given thread-safety mode. */
    public static <T> j.f<T> K2(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return lazyOf(LazyKt.lazy(mode, initializer));
    }

    /** Kotlin lazy with the renamed thread-safety mode. */
    public static <T> j.f<T> K2(j.g mode, Function0<? extends T> initializer) {
        return K2(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }

    /** Kotlin lazy, synchronized. */
    public static <T> j.f<T> L2(Function0<? extends T> initializer) {
        return lazyOf(LazyKt.lazy(initializer));
    }

    private static <T> j.f<T> lazyOf(Lazy<T> lazy) {
        return new j.f<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** Rethrows the exception of a failed coroutine result. */
    public static void e4(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** listOf: a fixed-size list backed by the array. */
    public static <T> List<T> R2(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
