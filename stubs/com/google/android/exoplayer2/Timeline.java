// Stand-in for ExoPlayer's Timeline; only a callback parameter type.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
