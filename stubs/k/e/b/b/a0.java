// Stand-in for ExoPlayer's ExoPlaybackException (renamed k.e.b.b.a0): the error a player reports to
// its listeners (see v0.reportError).
package k.e.b.b;

public final class a0 extends Exception {
    public a0(String message) {
        super(message);
    }
}
