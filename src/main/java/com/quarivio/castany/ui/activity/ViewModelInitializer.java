package com.quarivio.castany.ui.activity;

import j.y.b.a;
import j.y.c.j_2;
import j.y.c.v_2;

import androidx.lifecycle.LifecycleOwner;

import app.ui.observers.CastViewModel;
import org.koin.core.qualifier.Qualifier;

/**
 * Creates the MainViewModel for viewModelDelegate.
 */
public final class ViewModelInitializer extends j_2 implements a<CastViewModel> {
    public final LifecycleOwner storeOwner;
    public final Qualifier qualifier;
    public final a parameters;

    @Override
    public Object invoke() {
        // Resolves MainViewModel for storeOwner with a null qualifier and null parameters.
        return j.a.a.a.t0.m.j1.a.J(this.storeOwner, v_2.a(CastViewModel.class), this.qualifier, this.parameters);
    }

    public ViewModelInitializer(LifecycleOwner storeOwner, Qualifier qualifier, a parameters) {
        super(0);
        this.storeOwner = storeOwner;
        // Qualifier and parameters are not taken over; both stay null.
        this.qualifier = null;
        this.parameters = null;
    }
}
