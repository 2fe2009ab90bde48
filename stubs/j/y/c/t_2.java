package j.y.c;

/**
 * Stand-in for Kotlin's Ref.BooleanRef (renamed j.y.c.t_2; the real one is final): a mutable
 * boolean captured by a lambda, held in f.
 */
public final class t_2 {
    public boolean f;
}
