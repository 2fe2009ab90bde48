package j.a.a.a.t0.i;

/**
 * Stand-in for the option property of Kotlin reflection's descriptor-renderer options, written
 * only for j.z.a, which casts itself to it and reads c.a_5: whether the owning options are locked
 * against writes. Nothing in the app creates one.
 */
public abstract class l_2<T> extends j.z.a<T> {
    public final Owner c;

    public l_2(T initialValue, Owner c) {
        super(initialValue);
        this.c = c;
    }

    /** The options that own the property; a_5 is true once they are read-only. */
    public static class Owner {
        public boolean a_5;
    }
}
