// Stand-in for ExoPlayer's TrackGroupArray; only a callback parameter type.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
