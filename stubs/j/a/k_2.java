package j.a;

/**
 * Kotlin's KProperty under its renamed name (j.a.k_2): the property a delegate is read for.
 */
public interface k_2<R> extends kotlin.reflect.KProperty<R> {
}
