/*
 * Builds the activity-scoped CastViewModel for a fragment on demand, as the initializer that a
 * Kotlin lazy calls once, on first access.
 */
package app.ui.bookmark;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.fragment.app.Fragment;

import org.koin.core.qualifier.Qualifier;

import app.ui.observers.CastViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ActivityViewModelInitializer extends Lambda<CastViewModel> implements Function0<CastViewModel> {

    public final Fragment fragment;

    public final Qualifier qualifier;

    public final Function0 parameters;

    @Override
    public CastViewModel invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Koin resolves the view model against the fragment's activity, so every fragment of that
        // activity gets the same CastViewModel; requireActivity throws if the fragment is not
        // attached yet.
        return (CastViewModel) ViewModelStoreOwnerExtKt.getViewModel(fragment.requireActivity(), qualifier, null, Reflection.getOrCreateKotlinClass(CastViewModel.class), parameters);

    }

    public ActivityViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        // Arity 0 marks this as a function with no arguments, as the lazy expects.
        super(0);
        this.fragment = fragment;
        this.qualifier = null;
        this.parameters = null;
    }
}
