package app.ui.splash;

import android.app.Activity;

import j.s_2;
import j.y.c.j_2;

/**
 * Built by VersionCheckListener for the update dialog. It reaches the activity through that
 * listener's SplashFragment.
 */
public final class FinishAppAction extends j_2 implements j.y.b.a<s_2> {
    public final VersionCheckListener activityRef;

    /**
     * Finishes the fragment's activity together with the activities below it in the task.
     */
    @Override
    public s_2 invoke() {
        // The activity is resolved when invoked, not when built, so it reflects whether the
        // fragment is attached at that moment.
        Activity activity = activityRef.activity.getActivity();

        // Check if the activity is still attached
        if (activity != null) {
            // Finish the app and affinity
            activity.finishAffinity();
        }
        return s_2.a;
    }

    public FinishAppAction(VersionCheckListener activityRef) {
        super(0);
        this.activityRef = activityRef;
    }
}
