// Stand-in for ExoPlayer's DefaultLoadControl (renamed k.e.b.b.x).
package k.e.b.b;

public final class x {
}
