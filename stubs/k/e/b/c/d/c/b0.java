// Stand-in for the Cast framework's binder-side wrapper of a CastStateListener (renamed
// k.e.b.c.d.c.b0), as handed to the session manager's p0 side.
package k.e.b.c.d.c;

public final class b0 {
    public final d a;

    public b0(d listener) {
        this.a = listener;
    }
}
