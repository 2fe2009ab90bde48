package k.e.f.x;

import com.google.gson.stream.JsonToken;

/**
 * Gson's JsonToken (renamed k.e.f.x.b; an enum can't be extended): holds the token the code compares with.
 */
public final class b {
    public static final JsonToken END_DOCUMENT = JsonToken.END_DOCUMENT;

    private b() {
    }
}
