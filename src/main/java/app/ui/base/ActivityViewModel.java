package app.ui.base;

import android.app.Application;

import app.ui.splash.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

import o.p.q_2;

public class ActivityViewModel extends ApplicationViewModel {
    public final q_2<BaseFragment> renroVioLiveData;

    public ActivityViewModel(Application application) {
        super(application);
        if (application != null) {
            SplashFragment.Companion.getClass();
            // The live data starts holding a new SplashFragment. BaseActivityAction kind 1 later
            // passes it a RenroVioFragment.
            this.renroVioLiveData = new q_2<>(new SplashFragment());
        } else {
            Intrinsics.checkParameterIsNotNull(application, "application");
            throw null;
        }
    }
}
