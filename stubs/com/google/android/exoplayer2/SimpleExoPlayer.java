// Stand-in for ExoPlayer's SimpleExoPlayer. It decodes nothing: it holds its media source,
// position (seekTo sets, getCurrentPosition reads), playWhenReady, its listeners (in
// player.listeners) and the parts the app's inlined prepare/release code touches. reportError
// hands an error to the listeners, as a failing playback would.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.util.Collections;
import java.util.List;

public class SimpleExoPlayer implements Player {
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public final Handler eventHandler;
    public final DefaultBandwidthMeter bandwidthMeter;
    public final AnalyticsCollector analyticsCollector;
    public final AudioBecomingNoisyManager audioBecomingNoisyManager;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public Surface surface;
    public boolean ownsSurface;
    public boolean isPriorityTaskManagerRegistered;
    public MediaSource mediaSource;
    public List<Object> currentCues = Collections.emptyList();
    private long position;
    private boolean playWhenReady;

    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                           DefaultLoadControl loadControl, DefaultBandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector,
                           Clock clock, Looper looper) {
        this.eventHandler = new Handler(looper);
        this.bandwidthMeter = bandwidthMeter;
        this.analyticsCollector = analyticsCollector;
        this.audioBecomingNoisyManager = new AudioBecomingNoisyManager(context);
    }

    /** Checks the calling thread (nothing to check here). */
    public void verifyApplicationThread() {
    }

    public void seekTo(int windowIndex, long positionMs) {
        position = positionMs;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Applies playWhenReady as allowed by audio focus (command -1 = not allowed to play). */
    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
    }

    /** Drops the surface callbacks (none here). */
    public void removeSurfaceCallbacks() {
    }

    public void reportError(ExoPlaybackException error) {
        for (BasePlayer.ListenerHolder holder : player.listeners) holder.listener.onPlayerError(error);
    }
}
