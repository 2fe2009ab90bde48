// Stand-in for ExoPlayer's ExoPlayerImpl (renamed k.e.b.b.c0) inside a SimpleExoPlayer: h holds the
// listener holders, t the playback info (state), f the internal side, e_3 its event handler.
package k.e.b.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class c0 {
    public final CopyOnWriteArrayList<s_2.a> h = new CopyOnWriteArrayList<>();
    public final Handler e_3 = new Handler(Looper.getMainLooper());
    public final d0 f = new d0(this);
    public l0 t = new l0(1);
    public boolean p;
    public int o;

    /** Playback info reset to the given state. */
    public l0 F(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new l0(playbackState);
    }

    public void N(l0 playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        t = playbackInfo;
    }
}
