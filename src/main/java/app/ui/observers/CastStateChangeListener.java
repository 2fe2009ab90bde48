/*
 * Forwards each cast state change from the Cast framework into the castState live data of
 * MainActivity's view model, which the activity can observe.
 */
package app.ui.observers;

import com.google.android.gms.cast.framework.CastStateListener;
import com.quarivio.castany.ui.activity.MainActivity;

public final class CastStateChangeListener implements CastStateListener {
    public final MainActivity activity;

    public CastStateChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The new cast state is stored in castState unchanged.
     */
    @Override
    public final void onCastStateChanged(int newState) {
        activity.getViewModel().castState.setValue(newState);
    }
}
