/*
 * Wraps a Koin view-model lookup in a zero-argument Kotlin function, which BrowserFragment uses to
 * build its activityViewModelDelegate. The lookup runs against the fragment's host activity, so
 * the CastViewModel it returns is the one held in that activity's ViewModelStore and not one
 * private to the fragment.
 */
package app.browser;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.fragment.app.Fragment;

import app.ui.observers.CastViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves CastViewModel for the given fragment when the Lazy delegate is first read.
 */
public final class ActivityViewModelProvider extends Lambda<CastViewModel> implements Function0<CastViewModel> {

    public final Fragment fragment;

    public final Qualifier qualifier;

    public final Function0 parameters;

    /**
     * {@inheritDoc}
     */
    @Override
    public CastViewModel invoke() {
        // requireActivity throws if the fragment is not attached, so the delegate must not be read
        // before attachment.
        return (CastViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.fragment.requireActivity(), this.qualifier, null, Reflection.getOrCreateKotlinClass(CastViewModel.class), this.parameters);
    }

    public ActivityViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        // The 0 passed up is the arity of this Function0.
        super(0);
        this.fragment = fragment;
        this.qualifier = null;
        this.parameters = null;
    }

}
