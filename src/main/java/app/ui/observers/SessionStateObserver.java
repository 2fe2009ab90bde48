/*
 * Shared observer of integer states; onChanged unboxes each value and compares it with a few
 * codes, with no effect outside the method.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

public final class SessionStateObserver<T> implements Observer {
    /**
     * One instance, holding no fields, serves every observation.
     */
    public static final SessionStateObserver INSTANCE = new SessionStateObserver<>();

    @Override
    public void onChanged(Object value) {
        // A value that is not an Integer throws ClassCastException.
        Integer state = (Integer) value;
        if ((state == null || state.intValue() != 4) && (state == null || state.intValue() != 3)
                && (state == null || state.intValue() != 2) && state != null) {
            state.intValue();
        }
    }
}
