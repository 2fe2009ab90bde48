package app.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import j.y.c.i;

public class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application app) {
        super(app);
        // A null application fails here, after the superclass constructor has already run.
        if (app == null) {
            i.g("application");
            throw null;
        }
    }
}
