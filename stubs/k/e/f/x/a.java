package k.e.f.x;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

/**
 * Gson's JsonReader under its renamed name (k.e.f.x.a). v0 is peek; a malformed document is
 * reported as the renamed MalformedJsonException k.e.f.x.d, which the code catches by that name.
 */
public class a extends JsonReader {
    public a(Reader in) {
        super(in);
    }

    /** The type of the next token, without consuming it. */
    public JsonToken v0() throws IOException {
        try {
            return peek();
        } catch (MalformedJsonException e) {
            throw new d(e);
        }
    }
}
