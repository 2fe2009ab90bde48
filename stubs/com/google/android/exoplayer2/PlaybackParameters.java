// Stand-in for ExoPlayer's PlaybackParameters; only a callback parameter type.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
