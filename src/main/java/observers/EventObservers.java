package observers;

import o.p.r_2;

/**
 * The activity's observers of its one-shot home and cast events. Observing keeps each event live
 * for the activity; the events carry no value and need no handling here.
 */
public final class EventObservers {
    public static final r_2<Boolean> HOME_EVENT_OBSERVER = new r_2<Boolean>() {
        @Override
        public void d(Object value) {
        }
    };

    public static final r_2<Boolean> CAST_EVENT_OBSERVER = new r_2<Boolean>() {
        @Override
        public void d(Object value) {
        }
    };
}
