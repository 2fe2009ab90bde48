package k.e.d.n;

/** Stand-in for Firestore's public FieldPath (renamed): a() builds one from field names, a_5 is its model path. */
public final class j_2 {
    public final k.e.d.n.c0.j_2 a_5;

    private j_2(String[] names) {
        this.a_5 = new k.e.d.n.c0.j_2(names);
    }

    public static j_2 a(String... names) {
        return new j_2(names);
    }
}
