package k.e.d.n;

/**
 * Stand-in for Firestore's DocumentSnapshot (renamed): a_5 the client, b the document's path (its
 * key), c the document or null when it does not exist.
 */
public final class g {
    public final k_2 a_5;
    public final String b;
    public final k.e.d.n.c0.d c;

    g(k_2 firestore, String path, k.e.d.n.c0.d document) {
        this.a_5 = firestore;
        this.b = path;
        this.c = document;
    }

    /** ServerTimestampBehavior (renamed); a JSON file holds no server timestamps. */
    public enum a {
        i
    }
}
