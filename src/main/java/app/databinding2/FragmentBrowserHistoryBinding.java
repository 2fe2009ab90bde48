/*
 * Declares the history screen binding's view handles and its HistoryViewModel slot, and inflates
 * fragment_browser_history. Subclasses fill the handles through the constructor and implement
 * setViewModel to store the model and schedule a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ktvn.videocast.R;

import app.history.HistoryViewModel;

public abstract class FragmentBrowserHistoryBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final AppCompatImageView historyIcon;
    public final RecyclerView historyList;

    public HistoryViewModel viewModel;

    /**
     * localFieldCount is how many LiveData observer slots the subclass uses; BrowserHistoryBinding
     * passes 2.
     */
    public FragmentBrowserHistoryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, AppCompatImageView historyIcon, RecyclerView historyList) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.historyIcon = historyIcon;
        this.historyList = historyList;
    }

    public static FragmentBrowserHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The layout's registered binding is returned as this type, so it must extend
        // FragmentBrowserHistoryBinding.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_browser_history, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(HistoryViewModel viewModel);
}
