// Stand-in for ExoPlayer's DefaultBandwidthMeter (renamed k.e.b.b.k1.q_2): k(context) is the shared
// instance; d removes an event listener. Nothing is measured here.
package k.e.b.b.k1;

import android.content.Context;

public final class q_2 {
    private static q_2 instance;

    public static synchronized q_2 k(Context context) {
        if (instance == null) instance = new q_2();
        return instance;
    }

    public void d(k.e.b.b.y0.a listener) {
    }
}
