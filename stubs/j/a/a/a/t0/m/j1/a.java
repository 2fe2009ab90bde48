package j.a.a.a.t0.m.j1;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * A merged helper class (renamed j.a.a.a.t0.m.j1.a) holding static functions of several
 * libraries: kotlinx.coroutines' launch, Koin's view-model lookups and Kotlin's JVM string helpers.
 * Where a call ends in an int, it is the mask of arguments left at their defaults.
 */
public final class a {
    private a() {
    }

    /** launch: starts block on scope; mask bit 1 means the default context, bit 2 the default start. */
    @SuppressWarnings("unchecked")
    public static Job W(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Koin sharedViewModel: the view model of clazz held by the fragment's activity. */
    public static <T extends ViewModel> T I(Fragment fragment, KClass<T> clazz, Qualifier qualifier, Function0 parameters) {
        return J(fragment.requireActivity(), clazz, qualifier, parameters);
    }

    /** Koin viewModel: the view model of clazz held by owner (an activity or fragment). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T J(LifecycleOwner owner, KClass<T> clazz, Qualifier qualifier, Function0 parameters) {
        return (T) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) owner, qualifier, null, clazz, parameters);
    }

    /** String.replace(oldValue, newValue, ignoreCase); mask bit 4 means ignoreCase false. */
    public static String i0(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(text, oldValue, newValue, (defaults & 4) == 0 && ignoreCase);
    }

    /** String.startsWith(prefix, ignoreCase); mask bit 2 means ignoreCase false. */
    public static boolean s0(String text, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(text, prefix, (defaults & 2) == 0 && ignoreCase);
    }

    /** Null-safe String.equals(other, ignoreCase). */
    public static boolean t(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
