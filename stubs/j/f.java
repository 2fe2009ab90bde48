package j;

/**
 * Kotlin's Lazy under its renamed name (j.f): the code holds its lazily created view models in
 * fields of this type and reads them with getValue().
 */
public interface f<T> extends kotlin.Lazy<T> {
}
