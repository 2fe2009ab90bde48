package j.y.b;

/**
 * Kotlin's Function1 under its renamed name (j.y.b.l_2); implementations give the body as invoke.
 */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
