package o.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * AndroidViewModel under its shortened name (o.p.b): a view model that holds the application.
 */
public class b extends AndroidViewModel {
    public b(Application application) {
        super(application);
    }
}
