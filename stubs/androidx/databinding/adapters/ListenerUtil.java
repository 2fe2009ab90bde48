package androidx.databinding.adapters;

import android.view.View;

/**
 * Stand-in for the data binding adapters' ListenerUtil: keeps the listener a binding last put on a
 * view (as a view tag under the given id), so the previous one can be taken off again.
 */
public class ListenerUtil {
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T previous = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return previous;
    }
}
