// Stand-in for the Cast framework's CastSession (renamed k.e.b.c.d.c.c, under the real-named
// CastSession that holds its state): a session on the pretend receiver; f() = its RemoteMediaClient.
package k.e.b.c.d.c;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;

public class c extends CastSession {
    private static int count;

    public final CastDevice device;
    public final String sessionId = "session-" + (++count);
    public final k.e.b.c.d.c.r.d remoteMediaClient;

    public c(CastDevice device) {
        this.device = device;
        this.remoteMediaClient = new k.e.b.c.d.c.r.d(device);
    }

    public k.e.b.c.d.c.r.d f() {
        return remoteMediaClient;
    }
}
