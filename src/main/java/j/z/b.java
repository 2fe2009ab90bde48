package j.z;

import j.a.k_2;

/**
 * Read/write pair, keyed by the receiver and the property reference.
 */
public interface b<R, T> {
    void a(R thisRef, k_2<?> property, T value);

    T b(R thisRef, k_2<?> property);
}
