package com.google.firebase.firestore;

/** Stand-in for Firestore's FieldPath: of() builds one from field names, from the top of a document down. */
public final class FieldPath {
    final String[] segments;

    private FieldPath(String[] names) {
        this.segments = names;
    }

    public static FieldPath of(String... names) {
        return new FieldPath(names);
    }
}
