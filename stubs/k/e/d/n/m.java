package k.e.d.n;

/** Stand-in for Firestore's client settings (renamed): d = timestamps are read back as Timestamps. */
public final class m {
    public final boolean d = true;
}
