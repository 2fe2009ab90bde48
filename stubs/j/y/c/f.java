package j.y.c;

/**
 * Stand-in for Kotlin's DefaultConstructorMarker (renamed j.y.c.f): the extra parameter type of
 * companion constructors, always given null.
 */
public final class f {
    private f() {
    }
}
