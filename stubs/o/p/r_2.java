package o.p;

import androidx.lifecycle.Observer;

/**
 * LiveData's Observer under its shortened name (o.p.r_2): d is onChanged. Any r_2 is a library
 * Observer, so it can be given to LiveData.observe.
 */
public interface r_2<T> extends Observer<T> {
    void d(Object value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
