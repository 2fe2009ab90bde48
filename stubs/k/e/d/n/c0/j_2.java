package k.e.d.n.c0;

/** Stand-in for Firestore's model FieldPath (renamed): the field names from the top of a document down. */
public final class j_2 {
    final String[] segments;

    public j_2(String[] segments) {
        this.segments = segments;
    }
}
