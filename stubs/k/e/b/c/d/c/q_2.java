// Stand-in for the Cast framework's SessionProvider (renamed k.e.b.c.d.c.q_2); only named by the
// options provider's list of additional providers.
package k.e.b.c.d.c;

public abstract class q_2 {
}
