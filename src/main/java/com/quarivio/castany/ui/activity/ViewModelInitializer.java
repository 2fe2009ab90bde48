package com.quarivio.castany.ui.activity;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.observers.CastViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

/**
 * Creates the CastViewModel for viewModelDelegate.
 */
public final class ViewModelInitializer extends Lambda<CastViewModel> implements Function0<CastViewModel> {
    public final LifecycleOwner storeOwner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public CastViewModel invoke() {
        // Resolves CastViewModel for storeOwner with a null qualifier and null parameters.
        return (CastViewModel) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.storeOwner, this.qualifier, null, Reflection.getOrCreateKotlinClass(CastViewModel.class), this.parameters);
    }

    public ViewModelInitializer(LifecycleOwner storeOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.storeOwner = storeOwner;
        // Qualifier and parameters are not taken over; both stay null.
        this.qualifier = null;
        this.parameters = null;
    }
}
