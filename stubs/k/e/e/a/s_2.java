package k.e.e.a;

/** Stand-in for Firestore's stored Value (renamed): here the plain Java value read from the JSON file. */
public final class s_2 {
    public final Object value;

    public s_2(Object value) {
        this.value = value;
    }
}
