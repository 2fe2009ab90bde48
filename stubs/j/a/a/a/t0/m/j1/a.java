package j.a.a.a.t0.m.j1;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A merged helper class (renamed j.a.a.a.t0.m.j1.a) holding Koin's view-model lookups as the
 * code calls them, handed on to the served Koin.
 */
public final class a {
    private a() {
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
}
