// Stand-in for ExoPlayer's ExoPlayerImplInternal, the playback thread side. No playback thread
// runs here (internalPlaybackThread is never started, released stays false); handler takes the
// prepare message on the main thread and tells the player (ExoPlayerImpl) its source is ready.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

public final class ExoPlayerImplInternal {
    public boolean released;
    public final HandlerThread internalPlaybackThread = new HandlerThread("ExoPlayer:Playback");
    public final SystemHandlerWrapper handler;

    ExoPlayerImplInternal(ExoPlayerImpl player) {
        handler = new SystemHandlerWrapper(new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 0 && player.playbackInfo.playbackState == 2) player.playbackInfo = new PlaybackInfo(3);
            return true;
        }));
    }
}
