// Stand-in for ExoPlayer's PlayerView: holds the player it shows (setPlayer) and the controller
// settings; surfaceView is the video surface view. Tapping it, or showController/hideController,
// changes the controller visibility and tells the visibility listener, as the real view does.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    public final View surfaceView;
    public Player player;
    public PlayerControlView.VisibilityListener controllerVisibilityListener;
    public boolean useController;
    public int resizeMode;
    public boolean controllerVisible;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new View(context);
        addView(surfaceView);
        setOnClickListener(v -> {
            if (controllerVisible) hideController(); else showController();
        });
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void showController() {
        setControllerVisible(true);
    }

    public void hideController() {
        setControllerVisible(false);
    }

    private void setControllerVisible(boolean visible) {
        if (!useController || controllerVisible == visible) return;
        controllerVisible = visible;
        if (controllerVisibilityListener != null) controllerVisibilityListener.onVisibilityChange(visible ? VISIBLE : GONE);
    }
}
