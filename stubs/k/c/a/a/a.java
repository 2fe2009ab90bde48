package k.c.a.a;

/**
 * A merged helper class (renamed k.c.a.a.a) of string-building calls the compiler emitted for
 * string templates.
 */
public final class a {
    private a() {
    }

    /** A StringBuilder that starts with text. */
    public static StringBuilder t(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** The three parts joined. */
    public static String n(String first, String second, String third) {
        return first + second + third;
    }
}
