// Stand-in for ExoPlayer's LoadErrorHandlingPolicy (renamed k.e.b.b.k1.y).
package k.e.b.b.k1;

public interface y {
}
