// Stand-in for ExoPlayer's AudioFocusManager (renamed k.e.b.b.r_2): d is the focus state, a(force)
// abandons focus.
package k.e.b.b;

public final class r_2 {
    public int d;

    public void a(boolean forceAbandon) {
        d = 0;
    }
}
