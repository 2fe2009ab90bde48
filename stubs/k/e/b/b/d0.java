// Stand-in for ExoPlayer's internal playback thread side (renamed k.e.b.b.d0). No playback thread
// runs here (m is never started, B stays false); l's handler a takes the prepare message on the
// main thread and tells the player (c0) its source is ready.
package k.e.b.b;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class d0 {
    public boolean B;
    public final HandlerThread m = new HandlerThread("ExoPlayer:Playback");
    public final Messages l;

    d0(c0 player) {
        l = new Messages(new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 0 && player.t.e == 2) player.t = new l0(3);
            return true;
        }));
    }

    public static final class Messages {
        public final Handler a;

        Messages(Handler handler) {
            this.a = handler;
        }

        public void c(int what) {
            a.sendEmptyMessage(what);
        }
    }
}
