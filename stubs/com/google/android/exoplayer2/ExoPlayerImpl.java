// Stand-in for ExoPlayer's ExoPlayerImpl inside a SimpleExoPlayer: listeners holds the listener
// holders, playbackInfo the playback state, internalPlayer the internal side, eventHandler its
// event handler.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayerImpl {
    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    public final Handler eventHandler = new Handler(Looper.getMainLooper());
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal(this);
    public PlaybackInfo playbackInfo = new PlaybackInfo(1);
    public boolean hasPendingPrepare;
    public int pendingOperationAcks;

    /** Playback info reset to the given state. */
    public PlaybackInfo getResetPlaybackInfo(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new PlaybackInfo(playbackState);
    }

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, boolean positionDiscontinuity, int positionDiscontinuityReason,
                                   int timelineChangeReason, boolean seekProcessed) {
        this.playbackInfo = playbackInfo;
    }
}
