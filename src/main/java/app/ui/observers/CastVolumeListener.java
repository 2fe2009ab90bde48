package app.ui.observers;

import com.google.android.gms.cast.framework.CastStateListener;
import com.quarivio.castany.ui.activity.MainActivity;

public final class CastVolumeListener implements CastStateListener {
    public final MainActivity activity;

    public CastVolumeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The int named newVolume is the cast state, and it is stored in castState unchanged.
     */
    @Override
    public final void onCastStateChanged(int newVolume) {
        activity.getViewModel2().castState.setValue(newVolume);
    }
}
