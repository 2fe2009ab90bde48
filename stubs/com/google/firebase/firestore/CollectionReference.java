package com.google.firebase.firestore;

/** Stand-in for Firestore's CollectionReference: names a document under its path. */
public final class CollectionReference {
    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id, firestore);
    }
}
