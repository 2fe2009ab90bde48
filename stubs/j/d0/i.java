package j.d0;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt (renamed j.d0.i): the string helpers the code calls. The trailing int of b
 * and f is the mask of arguments left at their defaults (ignoreCase false, startIndex 0).
 */
public final class i {
    private i() {
    }

    /** Whether other occurs in text. */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(text, other, (defaults & 2) == 0 && ignoreCase);
    }

    /** Index of the first ch in text from startIndex, or -1. */
    public static int f(CharSequence text, char ch, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, ch, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** text without suffix at its end (unchanged when it does not end with it). */
    public static String m(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
