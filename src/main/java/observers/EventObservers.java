package observers;

import androidx.lifecycle.Observer;

/**
 * The activity's observers of its one-shot home and cast events. Observing keeps each event live
 * for the activity; the events carry no value and need no handling here.
 */
public final class EventObservers {
    public static final Observer<Boolean> HOME_EVENT_OBSERVER = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
        }
    };

    public static final Observer<Boolean> CAST_EVENT_OBSERVER = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
        }
    };
}
