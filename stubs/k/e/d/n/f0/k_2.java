package k.e.d.n.f0;

import com.google.gson.Gson;

/** Stand-in for Firestore's CustomClassMapper (renamed): c() turns a document's fields into an object of the class, through Gson. */
public final class k_2 {
    public static <T> T c(Object data, Class<T> type, b context) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data), type);
    }

    /** DeserializeContext: where in the document and which document is being read. */
    public static final class b {
        public b(c path, k.e.d.n.f reference) {
        }
    }

    /** ErrorPath; d is the document's top. */
    public static final class c {
        public static final c d = new c();
    }
}
