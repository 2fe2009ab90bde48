// Stand-in for ExoPlayer's PlaybackInfo: playbackState is 1 idle, 2 buffering, 3 ready, 4 ended.
package com.google.android.exoplayer2;

public final class PlaybackInfo {
    public final int playbackState;

    public PlaybackInfo(int playbackState) {
        this.playbackState = playbackState;
    }
}
