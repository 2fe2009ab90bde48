/*
 * Flips the requested screen orientation each time toggleOrientationEvent emits. A portrait
 * configuration requests landscape, and any other orientation requests portrait. The emitted
 * Boolean is cast, but only the current configuration picks the branch. Nothing happens when the
 * fragment has no activity.
 */
package app.history.viewmodel;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.lifecycle.Observer;

public final class OrientationObserver<T> implements Observer {
    public final LocalPlayerFragment fragment;

    public OrientationObserver(LocalPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean isFullscreen = (Boolean) value;
        int orientation = LocalPlayerFragment.orientationOf(fragment);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
