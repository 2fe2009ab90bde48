package app.history;

import j.y.c.j_2;
import j.y.c.v_2;

import androidx.lifecycle.LifecycleOwner;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies the HistoryViewModel for the owner. Qualifier and parameters are always stored as null,
 * whatever is passed in.
 */
public final class HistoryViewModelProvider extends j_2 implements j.y.b.a<HistoryViewModel> {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final j.y.b.a parameters;

    public HistoryViewModelProvider(LifecycleOwner owner, Qualifier qualifier, j.y.b.a parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public Object invoke() {
        return j.a.a.a.t0.m.j1.a.J(this.owner, v_2.a(HistoryViewModel.class), this.qualifier, this.parameters);
    }
}
