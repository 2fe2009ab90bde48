package j.y.b;

/**
 * Kotlin's Function2 under its renamed name (j.y.b.p_2). Implementations give the body as
 * g(Object, Object); invoke hands on to it.
 */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
