package j.y.c;

/**
 * Stand-in for Kotlin's Lambda base class (renamed j.y.c.j_2); subclasses pass their arity up,
 * which nothing reads. It does not extend kotlin.jvm.internal.Lambda: subclasses extend it raw
 * while implementing the function interfaces with type arguments (or raw ones), which Java rejects
 * as two views of the same generic interface kotlin.Function. The subclasses are real Kotlin
 * functions through the j.y.b interfaces they implement.
 */
public abstract class j_2 {
    public j_2(int arity) {
    }
}
