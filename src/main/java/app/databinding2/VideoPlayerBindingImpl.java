package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ktvn.videocast.R;

import app.history.viewmodel.HistoryHostViewModel;
import app.ui.click.IndexedClickListener;

/**
 * Binds the player screen. Dirty bits: 0x1 means controlsVisibility changed, 0x2 means the view
 * model was replaced, and 0x4 is the first pass set by the constructor.
 */
public class VideoPlayerBindingImpl extends FragmentLocalPlayerBinding implements IndexedClickListener.ItemClickCallback {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.videoView, 2);
        VIEW_ID_MAP.put(R.id.toolbar, 3);
        VIEW_ID_MAP.put(R.id.txtTitleToolbar, 4);
    }
    // views
    public final AppCompatImageView mboundView1;
    // listeners
    public final View.OnClickListener clickListener;

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five binding slots. Slots 0 and 1 are rootLayout and mboundView1, and slots 2 to 4 come
        // from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (PlayerView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        synchronized (this) {
            // Only bit 0x4 is set here. It still falls inside the 0x7 mask, so the first pass both
            // attaches the click listener and reads controlsVisibility.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The view model is read when the click fires. If none is set, the click does nothing.
        // Position and view are not used.
        HistoryHostViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleOrientationEvent.setValue(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(HistoryHostViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read controlsVisibility from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelControlsVisibility((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelControlsVisibility(MutableLiveData viewModelControlsVisibility, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Writes the dirty values into the bound views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set by another thread during this pass stay set
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelControlsVisibilityValue = 0;
        LiveData viewModelControlsVisibility = null;
        HistoryHostViewModel viewModel = mViewModel;
        Integer viewModelControlsVisibilityGetValue = null;

        // Any of the three bits triggers a re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.controlsVisibility
                    viewModelControlsVisibility = viewModel.controlsVisibility;
                }
                // This runs even when the LiveData is null. Local field id 0 is the id that
                // onFieldChange() routes to onChangeViewModelControlsVisibility.
                updateLiveDataRegistration(0, viewModelControlsVisibility);

                if (viewModelControlsVisibility != null) {
                    // read viewModel.controlsVisibility's current value
                    viewModelControlsVisibilityGetValue = (Integer) viewModelControlsVisibility.getValue();
                }

                if (viewModelControlsVisibilityGetValue != null) {
                    viewModelControlsVisibilityValue = viewModelControlsVisibilityGetValue;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, no LiveData or a null value, 0 is passed here, which is
            // View.VISIBLE.
            this.mboundView1.setVisibility(viewModelControlsVisibilityValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
