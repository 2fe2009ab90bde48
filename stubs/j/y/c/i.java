package j.y.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its renamed name (j.y.c.i): the null checks and equality the compiled
 * Kotlin code calls, each handed on to kotlin.jvm.internal.Intrinsics.
 */
public final class i {
    private i() {
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Checks that a platform-call result is not null; the text names the expression. */
    public static void b(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Throws for a non-null parameter that was given null; the text names the parameter. */
    public static void g(String parameterName) {
        Intrinsics.checkParameterIsNotNull(null, parameterName);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
