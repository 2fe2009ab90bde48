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

/**
 * Base binding for the local player screen. It holds the root, toolbar, title and player view,
 * plus a HistoryHostViewModel that a concrete subclass applies.
 */
public abstract class FragmentLocalPlayerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final PlayerView playerView;

    public HistoryHostViewModel mViewModel;

    /**
     * The third argument is the number of LiveData slots the subclass observes.
     */
    public FragmentLocalPlayerBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Toolbar toolbar, AppCompatTextView appCompatTextView, PlayerView playerView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.toolbar = toolbar;
        this.titleText = appCompatTextView;
        this.playerView = playerView;
    }

    /**
     * The result is cast, so fragment_local_player must produce a FragmentLocalPlayerBinding.
     */
    public static FragmentLocalPlayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_player, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(HistoryHostViewModel viewModel);
}
