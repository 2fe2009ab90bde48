package j.y.b;

/**
 * Kotlin's Function0 under its renamed name (j.y.b.a), called with its real member invoke().
 * The type argument only documents what the function makes: implementations written against the
 * erased form return Object, so this extends Function0 of Object.
 */
public interface a<R> extends kotlin.jvm.functions.Function0<Object> {
}
