// Stand-in for ExoPlayer's SphericalGLSurfaceView (renamed k.e.b.b.j1.q.h), the 360-degree video
// surface a PlayerView may hold; PlayerView here never makes one.
package k.e.b.b.j1.q;

import android.content.Context;
import android.view.View;

public abstract class h extends View {
    protected h(Context context) {
        super(context);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
