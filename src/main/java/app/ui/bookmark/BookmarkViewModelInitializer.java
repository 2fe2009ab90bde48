/*
 * Builds the fragment-scoped BookmarkViewModel on demand, as the initializer of a Kotlin lazy that
 * runs it once, on first access.
 */
package app.ui.bookmark;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BookmarkViewModelInitializer extends Lambda<BookmarkViewModel> implements Function0<BookmarkViewModel> {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public BookmarkViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The owner is cast to ViewModelStoreOwner, so a LifecycleOwner that is not one throws
        // ClassCastException. With the fragment as owner, the view model lasts as long as the
        // fragment, across re-creation of its view.
        return (BookmarkViewModel) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) owner, qualifier, null, Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), parameters);

    }

    public BookmarkViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0: a function with no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }
}
