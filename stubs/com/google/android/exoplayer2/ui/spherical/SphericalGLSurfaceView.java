// Stand-in for ExoPlayer's SphericalGLSurfaceView, the 360-degree video surface a PlayerView may
// hold; PlayerView here never makes one.
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.view.View;

public abstract class SphericalGLSurfaceView extends View {
    protected SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
