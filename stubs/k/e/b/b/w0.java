// Stand-in for ExoPlayer's Timeline (renamed k.e.b.b.w0); only a callback parameter type.
package k.e.b.b;

public abstract class w0 {
}
