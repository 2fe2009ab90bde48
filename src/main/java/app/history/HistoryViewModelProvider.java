/*
 * Serves as the Lazy initializer that resolves HistoryViewModel through Koin, scoped to the given
 * owner rather than to its activity. Each BrowserHistoryFragment instance therefore gets its own
 * view model.
 */
package app.history;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

public final class HistoryViewModelProvider extends Lambda<HistoryViewModel> implements Function0<HistoryViewModel> {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public HistoryViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        // Both fields ignore the constructor arguments and are always null.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public HistoryViewModel invoke() {
        // The cast throws ClassCastException unless the owner is also a ViewModelStoreOwner, as a
        // Fragment is.
        return (HistoryViewModel) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), this.parameters);
    }
}
