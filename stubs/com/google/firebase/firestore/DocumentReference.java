package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firestore's DocumentReference: a document path and its client; get() reads it. */
public final class DocumentReference {
    private final String path;
    private final FirebaseFirestore firestore;

    DocumentReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public Task<DocumentSnapshot> get() {
        return firestore.read(path);
    }
}
