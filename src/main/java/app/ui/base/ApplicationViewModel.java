/*
 * An AndroidViewModel base that rejects a null Application through Kotlin's parameter check after
 * handing it to the superclass.
 */
package app.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application app) {
        super(app);
        if (app == null) {
            Intrinsics.checkParameterIsNotNull(app, "application");
            throw null;
        }
    }
}
