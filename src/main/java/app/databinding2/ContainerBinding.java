/*
 * Binds a two-container layout so that the right container is shown only while the CastViewModel's
 * showCastController LiveData holds true; the left container is never touched. Construction
 * locates three views, sets the initial dirty bit and requests a rebind. setViewModel and LiveData
 * changes add bits that executeBindings clears under lock before it recomputes visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ktvn.videocast.R;

import app.ui.observers.CastViewModel;

public class ContainerBinding extends BaseViewModelBinding {

    /**
     * Only the left container has a layout id here and it lands in slot 2; slot 0 is the root
     * layout and slot 1 the right container.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 flags a showCastController change, bit 2 a new view model and bit 4 the initial full
     * bind set by the constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.container, 2);
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the left container and slot 1 as the right, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        this.rightContainer.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CastViewModel viewModel = this.viewModel;
        int visibility = 0;

        // With showCastController true, visibility is 0 and the right container shows. False, a
        // null value or a null model all unbox to false, giving 8 (GONE).
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> showCastController = null;
            if (viewModel != null)
                showCastController = viewModel.showCastController;

            // Observer slot 0 is re-pointed at the current model's LiveData on every pass, so
            // swapping models rewires change notifications.
            updateLiveDataRegistration(0, showCastController);

            boolean viewModelShowCastControllerGetValue = ViewDataBinding.safeUnbox(showCastController != null ? showCastController.getValue() : null);

            if ((dirtyFlags & 7) != 0)
                dirtyFlags |= (viewModelShowCastControllerGetValue) ? 16 : 8;

            visibility = viewModelShowCastControllerGetValue ? 0 : 8;
        }
        if ((dirtyFlags & 7) != 0) {
            rightContainer.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCastControllerViewVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowCastControllerViewVisible(MutableLiveData<Boolean> viewModelShowCastControllerViewVisible, int fieldId) {
        // Only fieldId 0 counts; it sets bit 1 and returns true so the next executeBindings
        // re-reads the value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
