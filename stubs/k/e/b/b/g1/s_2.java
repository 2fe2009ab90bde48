// Stand-in for ExoPlayer's MediaSource (renamed k.e.b.b.g1.s_2): what a player plays, here just the
// URI and the data source factory; c adds and d removes the player's event listener.
package k.e.b.b.g1;

import android.net.Uri;
import android.os.Handler;

public abstract class s_2 {
    public final Uri uri;
    public final Object dataSourceFactory;

    protected s_2(Uri uri, Object dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void c(Handler handler, k.e.b.b.y0.a listener) {
    }

    public void d(k.e.b.b.y0.a listener) {
    }
}
