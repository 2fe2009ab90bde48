// Stand-in for ExoPlayer's TrackSelectionArray; only a callback parameter type.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
