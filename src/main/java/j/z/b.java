/*
 * Declares two accessors: a receives a value for a property, and b returns one.
 */
package j.z;

import kotlin.reflect.KProperty;

public interface b<R, T> {
    void a(R thisRef, KProperty<?> property, T value);

    T b(R thisRef, KProperty<?> property);
}
