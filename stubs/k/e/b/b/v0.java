// Stand-in for ExoPlayer's SimpleExoPlayer (renamed k.e.b.b.v0). It decodes nothing: it holds its
// media source (C), position (d seeks, C() reads), playWhenReady (e() reads, n sets), its listeners
// (in c.h) and the parts the app's inlined prepare/release code touches. reportError hands an error
// to the listeners, as a failing playback would.
package k.e.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Collections;
import java.util.List;

public class v0 implements p0 {
    public final c0 c = new c0();
    public final Handler d;
    public final k.e.b.b.k1.q_2 l;
    public final k.e.b.b.y0.a m;
    public final q_2 n;
    public final r_2 o = new r_2();
    public final WakeLock p = new WakeLock();
    public Surface s;
    public boolean t;
    public boolean I;
    public k.e.b.b.g1.s_2 C;
    public List<Object> D = Collections.emptyList();
    private long position;
    private boolean playWhenReady;

    public v0(Context context, z renderersFactory, DefaultTrackSelector trackSelector, x loadControl,
              k.e.b.b.k1.q_2 bandwidthMeter, k.e.b.b.y0.a analyticsCollector, k.e.b.b.l1.g clock, Looper looper) {
        this.d = new Handler(looper);
        this.l = bandwidthMeter;
        this.m = analyticsCollector;
        this.n = new q_2(context);
    }

    /** Checks the calling thread (nothing to check here). */
    public void O() {
    }

    public void d(int windowIndex, long positionMs) {
        position = positionMs;
    }

    public int m() {
        return 0;
    }

    public long C() {
        return position;
    }

    public boolean e() {
        return playWhenReady;
    }

    public void n(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Applies playWhenReady as allowed by audio focus (command -1 = not allowed to play). */
    public void N(boolean playWhenReady, int playerCommand) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
    }

    /** Drops the surface callbacks (none here). */
    public void H() {
    }

    public void reportError(a0 error) {
        for (s_2.a holder : c.h) holder.a.k(error);
    }

    public static final class WakeLock {
        public boolean a;
    }
}
