// Stand-in for the default bodies of ExoPlayer's Player.EventListener callbacks (renamed
// k.e.b.b.o0): all do nothing.
package k.e.b.b;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class o0 {
    public static void a(p0.a l, boolean isLoading) {}
    public static void b(p0.a l, boolean value) {}
    public static void c(p0.a l, m0 playbackParameters) {}
    public static void d(p0.a l, int state) {}
    public static void f(p0.a l, int repeatMode) {}
    public static void g(p0.a l, int shuffleMode) {}
    public static void h(p0.a l) {}
    public static void i(p0.a l, boolean value) {}
    public static void j(p0.a l, w0 timeline, int reason) {}
    public static void k(p0.a l, w0 timeline, Object manifest, int reason) {}
    public static void l(p0.a l, TrackGroupArray trackGroups, k.e.b.b.i1.g trackSelections) {}
}
