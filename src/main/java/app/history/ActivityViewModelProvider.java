package app.history;

import androidx.fragment.app.Fragment;

import j.y.c.j_2;
import j.y.c.v_2;

import app.ui.observers.CastViewModel;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies the CastViewModel for the fragment. Qualifier and parameters are always stored as null,
 * whatever is passed in.
 */
public final class ActivityViewModelProvider extends j_2 implements j.y.b.a<CastViewModel> {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final j.y.b.a parameters;

    public ActivityViewModelProvider(Fragment fragment, Qualifier qualifier, j.y.b.a parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = null;
        this.parameters = null;
    }

    /**
     * Looks up the model on every call; caching is left to the delegate that holds this provider.
     */
    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        j.y.b.a parameters = this.parameters;
        return j.a.a.a.t0.m.j1.a.I(fragment, v_2.a(CastViewModel.class), qualifier, parameters);
    }
}
