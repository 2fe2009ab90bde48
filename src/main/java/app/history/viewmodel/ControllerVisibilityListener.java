/*
 * Keeps the toolbar and view model in step with the player controller's visibility. Each change
 * first clears the activity view model's homeEvent. It then applies the same visibility value to
 * the toolbar when the view and toolbar exist. Last, it stores that value in controlsVisibility,
 * which happens even when the fragment has no view.
 */
package app.history.viewmodel;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.ktvn.videocast.R;

public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {
    public final LocalPlayerFragment fragment;

    public ControllerVisibilityListener(LocalPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        LocalPlayerFragment.activityViewModelOf(this.fragment).homeEvent.setValue(null);
        View view = fragment.getView();
        if (view != null) {
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The controller visibility value goes unchanged to the toolbar and to
                // controlsVisibility, so both follow the player controls.
                toolbar.setVisibility(visibility);
            }
        }
        fragment.getViewModel().controlsVisibility.setValue(visibility);
    }
}
