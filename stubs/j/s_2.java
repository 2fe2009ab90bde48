package j;

/**
 * Stand-in for Kotlin's Unit under its renamed name (j.s_2). kotlin.Unit is a final object, so this
 * cannot be it; the code uses s_2 as a declared return type and as the single value {@link #a}
 * that functions and coroutine bodies return when they have nothing to give back. Callers only
 * return or ignore it.
 */
public final class s_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }
}
