// Stand-in for ExoPlayer's Player interface (renamed k.e.b.b.p0); a is its EventListener with the
// renamed callbacks (k = onPlayerError, r = onPlayerStateChanged, ...). Defaults live in o0.
package k.e.b.b;

import com.google.android.exoplayer2.source.TrackGroupArray;

public interface p0 {
    interface a {
        void B(m0 playbackParameters);

        void C(boolean isLoading);

        void a();

        void e(int state);

        void f(boolean value);

        void g(int repeatMode);

        void j0(int shuffleMode);

        void k(a0 error);

        void l(w0 timeline, int reason);

        void o(boolean value);

        void r(boolean playWhenReady, int playbackState);

        void y(TrackGroupArray trackGroups, k.e.b.b.i1.g trackSelections);

        void s(w0 timeline, Object manifest, int reason);
    }
}
