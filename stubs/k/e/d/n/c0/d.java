package k.e.d.n.c0;

/** Stand-in for Firestore's model Document (renamed): d_4 holds its fields. */
public final class d {
    public final m d_4;

    public d(m fields) {
        this.d_4 = fields;
    }
}
