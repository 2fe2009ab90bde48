package j.y.b;

/**
 * Kotlin's Function3 under its renamed name (j.y.b.q_2). Implementations give the body as
 * d(Object, Object, Object); invoke hands on to it.
 */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object d(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return d(p1, p2, p3);
    }
}
