// Stand-in for ExoPlayer's PlayerControlView, for its VisibilityListener: onVisibilityChange gets
// the controller's new visibility (View.VISIBLE or View.GONE).
package com.google.android.exoplayer2.ui;

public class PlayerControlView {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
