package k.e.f.x;

import java.io.IOException;

/**
 * Stand-in for Gson's MalformedJsonException (renamed k.e.f.x.d; the real one is final): the JSON
 * text breaks the syntax. k.e.f.x.a.v0 reports the real one as this.
 */
public class d extends IOException {
    public d(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
