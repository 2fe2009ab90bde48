/*
 * Wraps a Koin view-model lookup in a zero-argument Kotlin function, which BrowserFragment wraps
 * in its viewModelDelegate. Unlike ActivityViewModelProvider, it looks up the model in the owner's
 * own ViewModelStore, so the model belongs to the fragment.
 */
package app.browser;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class BrowserViewModelProvider extends Lambda<BrowserViewModel> implements Function0<BrowserViewModel> {

    public final LifecycleOwner owner;

    public final Qualifier qualifier;

    public final Function0 parameters;

    /**
     * {@inheritDoc}
     */
    @Override
    public BrowserViewModel invoke() {
        // The cast needs the owner to be a ViewModelStoreOwner as well, as a Fragment is; any
        // other LifecycleOwner fails here with ClassCastException.
        return (BrowserViewModel) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(BrowserViewModel.class), this.parameters);
    }

    public BrowserViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // The 0 is the arity of this Function0.
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }
}
