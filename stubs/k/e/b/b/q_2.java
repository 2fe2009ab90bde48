// Stand-in for ExoPlayer's AudioBecomingNoisyManager (renamed k.e.b.b.q_2): a context, b the
// receiver and c whether it is registered (never, here).
package k.e.b.b;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class q_2 {
    public final Context a;
    public BroadcastReceiver b;
    public boolean c;

    q_2(Context context) {
        this.a = context;
    }
}
