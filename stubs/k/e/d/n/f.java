package k.e.d.n;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firestore's DocumentReference (renamed): a document path and its client; get() reads it. */
public final class f {
    private final String path;
    private final k_2 firestore;

    public f(String path, k_2 firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public Task<g> get() {
        return firestore.read(path);
    }
}
