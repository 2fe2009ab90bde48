// Stand-in for the Cast framework's RemoteMediaClient (renamed k.e.b.c.d.c.r.d) of a session on the
// pretend receiver: p(request) loads media, which the device records, and returns a PendingResult a
// test completes; h holds the registered callbacks (a), which hear of a failed load.
package k.e.b.c.d.c.r;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<a> h = new ArrayList<>();
    public final CastDevice device;

    public d(CastDevice device) {
        this.device = device;
    }

    public PendingResult p(MediaLoadRequestData request) {
        device.requests.add(request);
        device.lastLoad = new PendingResult(this);
        return device.lastLoad;
    }

    /** RemoteMediaClient.Callback: a() is called when a load fails. */
    public abstract static class a {
        public void a() {
        }
    }
}
