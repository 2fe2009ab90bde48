// Stand-in for ExoPlayer's TrackSelectionArray (renamed k.e.b.b.i1.g); only a callback parameter type.
package k.e.b.b.i1;

public final class g {
}
