package k.e.d.n;

/** Stand-in for Firestore's CollectionReference (renamed): names a document under its path. */
public final class b {
    private final String path;
    private final k_2 firestore;

    b(String path, k_2 firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public f document(String id) {
        return new f(path + "/" + id, firestore);
    }
}
