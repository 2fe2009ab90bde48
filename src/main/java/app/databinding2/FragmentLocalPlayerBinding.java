/*
 * Declares the local player screen binding's toolbar, title, player view and HistoryHostViewModel
 * slot, and inflates fragment_local_player. A concrete subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ktvn.videocast.R;

import app.history.viewmodel.HistoryHostViewModel;

public abstract class FragmentLocalPlayerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final PlayerView playerView;

    public HistoryHostViewModel mViewModel;

    /**
     * localFieldCount is the number of LiveData observer slots the subclass reserves.
     */
    public FragmentLocalPlayerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Toolbar toolbar, AppCompatTextView titleText, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.playerView = playerView;
    }

    public static FragmentLocalPlayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The binding the library builds for fragment_local_player is returned as this type, so it
        // must extend FragmentLocalPlayerBinding.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_player, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(HistoryHostViewModel viewModel);
}
