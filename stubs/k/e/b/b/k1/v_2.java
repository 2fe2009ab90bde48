// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (renamed k.e.b.b.k1.v_2).
package k.e.b.b.k1;

public final class v_2 implements y {
}
