/*
 * Shows or hides the history screen's empty-state icon and text from a HistoryViewModel's
 * emptyState LiveData. Construction, a new model or a LiveData change sets bits in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits under the lock, reads
 * emptyState, and sets only the views whose bits are set. The same LiveData is observed twice,
 * slot 0 for the icon and slot 1 for the text, so each view has its own dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ktvn.videocast.R;

import app.history.HistoryViewModel;

public class BrowserHistoryBinding extends FragmentBrowserHistoryBinding {
    /**
     * Views found by id rather than by layout tag: the history list goes to bindings slot 3 and
     * the ad container to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is a slot 0 change, 2 a slot 1 change, 4 a new view model and 8 the first pass. Mask
     * 13 (8|4|1) selects the icon's work and 14 (8|4|2) the text's.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView emptyText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvBrowserHistory, 3);
        sViewsWithIds.put(R.id.containerAdView, 4);
    }

    public BrowserHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // Five view slots: 0 root, 1 icon and 2 empty text come from the layout, 3 and 4 from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent,
                view,
                5,
                null,
                sViewsWithIds
        ));
    }

    private BrowserHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                2,
                (FrameLayout) bindings[4],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1;
        historyIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (AppCompatTextView) bindings[2];
        this.emptyText.setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The first-pass bit is in both masks, so the first executeBindings sets both views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int historyIconVisibility;
        int visibility;
        int emptyTextVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryViewModel viewModel = this.viewModel;
        // Example: flag 1 alone (slot 0 fired) passes 1&13 but fails 1&14, so only the icon is
        // recomputed and set, and the text keeps its last visibility.
        if ((dirtyFlags & 15) != 0) {
            boolean emptyState;
            LiveData emptyStateData;
            if ((dirtyFlags & 13) != 0) {
                emptyStateData = viewModel != null ? viewModel.emptyState : null;
                // Moves slot 0's observer to the current model's LiveData; with no model it passes
                // null and stops observing.
                updateLiveDataRegistration(0, emptyStateData);
                if (emptyStateData != null) {
                    Boolean viewModelEmptyStateGetValue = (Boolean) emptyStateData.getValue();
                    // safeUnbox turns a null Boolean into false, so a missing model or unset value
                    // hides both views (8, GONE).
                    emptyState = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
                } else {
                    emptyState = ViewDataBinding.safeUnbox((Boolean) null);
                }
                if (emptyState) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
                visibility = emptyState ? 0 : 8;
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                emptyStateData = viewModel != null ? viewModel.emptyState : null;
                updateLiveDataRegistration(1, emptyStateData);
                if (emptyStateData != null) {
                    Boolean viewModelEmptyStateGetValue = (Boolean) emptyStateData.getValue();
                    emptyState = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
                } else {
                    emptyState = ViewDataBinding.safeUnbox((Boolean) null);
                }
                if (emptyState) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
                if (!emptyState) {
                    // emptyTextVisibility stays 0 (VISIBLE) while empty, otherwise becomes 8
                    // (GONE), matching the icon.
                    emptyTextVisibility = 8;
                }
                // From here on, historyIconVisibility holds the icon's visibility and visibility the
                // text's.
                historyIconVisibility = visibility;
                visibility = emptyTextVisibility;
            } else {
                historyIconVisibility = visibility;
                visibility = 0;
            }
        } else {
            historyIconVisibility = 0;
            visibility = 0;
        }
        if ((dirtyFlags & 13) != 0) {
            this.historyIcon.setVisibility(historyIconVisibility);
        }
        if ((dirtyFlags & 14) != 0) {
            this.emptyText.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData emptyState = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData emptyState = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
