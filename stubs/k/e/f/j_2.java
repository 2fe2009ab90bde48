package k.e.f;

/**
 * Stand-in for Gson's JsonIOException (renamed k.e.f.j_2; the real one is final): thrown when JSON
 * cannot be read or written, or is followed by more text.
 */
public class j_2 extends com.google.gson.JsonParseException {
    public j_2(String message) {
        super(message);
    }

    public j_2(Throwable cause) {
        super(cause);
    }
}
