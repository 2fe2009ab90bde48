/*
 * Holds one value of type T: b returns it, a replaces it, and the constructor sets the starting
 * value. Both accessors first require a non-null KProperty, which is checked through Kotlin's
 * parameter check.
 */
package j.z;

import j.a.a.a.t0.i.l_2;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public abstract class a<T> implements b<Object, T> {
    public T a;

    @Override // j.z.b
    public void a(Object thisRef, KProperty<?> property, T value) {
        if (property != null) {
            // A write casts this object to l_2 and is refused when that object's c.a_5 flag is
            // true.
            if (((l_2) this).c.a_5) {
                throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
            }
            this.a = value;
        } else {
            Intrinsics.checkParameterIsNotNull(property, "property");
            throw null;
        }
    }

    @Override // j.z.b
    public T b(Object thisRef, KProperty<?> property) {
        if (property != null) {
            return this.a;
        }
        Intrinsics.checkParameterIsNotNull(property, "property");
        throw null;
    }

    public a(T initialValue) {
        this.a = initialValue;
    }
}
