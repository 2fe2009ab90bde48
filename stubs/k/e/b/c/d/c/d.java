// Stand-in for the Cast framework's CastStateListener (renamed k.e.b.c.d.c.d). Cast states:
// 1 no devices, 2 not connected, 3 connecting, 4 connected.
package k.e.b.c.d.c;

public interface d {
    void onCastStateChanged(int newState);
}
