/*
 * Serves as the Lazy initializer that resolves CastViewModel through Koin, scoped to the
 * fragment's host activity. Fragments of the same activity therefore get one shared instance.
 * BrowserHistoryFragment uses it to write URLs the activity should open.
 */
package app.history;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Reflection;

import app.ui.observers.CastViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

public final class ActivityViewModelProvider extends Lambda<CastViewModel> implements Function0<CastViewModel> {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ActivityViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        // Both fields ignore the constructor arguments and are always null, so Koin resolves the
        // default definition with no parameters.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public CastViewModel invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while attached.
        return (CastViewModel) ViewModelStoreOwnerExtKt.getViewModel(fragment.requireActivity(), qualifier, null, Reflection.getOrCreateKotlinClass(CastViewModel.class), parameters);
    }
}
