// Stand-in for ExoPlayer's PlaybackParameters (renamed k.e.b.b.m0); only a callback parameter type.
package k.e.b.b;

public final class m0 {
}
