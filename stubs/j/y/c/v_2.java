package j.y.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin's Reflection under its renamed name (j.y.c.v_2), handing on to
 * kotlin.jvm.internal.Reflection.
 */
public final class v_2 {
    private v_2() {
    }

    /** The Kotlin class of a Java class. */
    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** Registers a property reference of one receiver and gives it back as a KProperty. */
    public static j.a.k_2<?> e(PropertyReference1 reference) {
        return (j.a.k_2<?>) Reflection.property1(reference);
    }
}
