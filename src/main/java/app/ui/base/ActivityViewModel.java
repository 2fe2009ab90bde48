package app.ui.base;

import android.app.Application;

import app.ui.splash.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public class ActivityViewModel extends ApplicationViewModel {
    public final MutableLiveData<BaseFragment> currentFragment;

    public ActivityViewModel(Application application) {
        super(application);
        if (application != null) {
            SplashFragment.Companion.getClass();
            // The live data starts holding a new SplashFragment. BaseActivityAction kind 1 later
            // passes it a RenroVioFragment.
            this.currentFragment = new MutableLiveData<>(new SplashFragment());
        } else {
            Intrinsics.checkParameterIsNotNull(application, "application");
            throw null;
        }
    }
}
