package app.ui.splash;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Built by VersionCheckListener for the update dialog. It reaches the activity through that
 * listener's SplashFragment.
 */
public final class FinishAppAction extends Lambda<Unit> implements Function0<Unit> {
    public final VersionCheckListener listener;

    /**
     * Finishes the fragment's activity together with the activities below it in the task.
     */
    @Override
    public Unit invoke() {
        // The activity is resolved when invoked, not when built, so it reflects whether the
        // fragment is attached at that moment.
        Activity activity = listener.splashFragment.getActivity();

        // Check if the activity is still attached
        if (activity != null) {
            // Finish the app and affinity
            activity.finishAffinity();
        }
        return Unit.INSTANCE;
    }

    public FinishAppAction(VersionCheckListener listener) {
        super(0);
        this.listener = listener;
    }
}
