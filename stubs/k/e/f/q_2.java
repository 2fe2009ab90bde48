package k.e.f;

/**
 * Stand-in for Gson's JsonSyntaxException (renamed k.e.f.q_2; the real one is final): thrown when
 * stored JSON does not parse.
 */
public class q_2 extends com.google.gson.JsonParseException {
    public q_2(Throwable cause) {
        super(cause);
    }
}
