/*
 * Binds the bookmark screen so that its empty icon and title appear only while the view model
 * reports an empty list. The constructor resolves five views through mapBindings, marks everything
 * dirty and requests a rebind. setViewModel and LiveData changes add more dirty bits.
 * executeBindings takes those bits and clears them under this object's lock, then applies the
 * visibility.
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

import app.ui.bookmark.BookmarkViewModel;

public class BookmarkWithAdBinding extends FragmentBookmarkBinding {

    /**
     * Maps layout ids to slots in the bindings array: the list goes to slot 3 and the ad container
     * to slot 4; slots 0 to 2 have no entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    /**
     * Bit 1 marks an isEmptyList change, bit 2 a new view model and bit 4 the full initial rebind;
     * -1 only lasts until the constructor replaces it with 4.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.rvBookmark, 3);
        viewIds.put(R.id.containerAdView, 4);
    }

    public BookmarkWithAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private BookmarkWithAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
        emptyIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        titleView.setTag(null);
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
        BookmarkViewModel viewModel = this.viewModel;
        int visibility = 0;

        // Any of bits 1, 2 or 4 triggers a refresh. A null model or a null value unboxes to false,
        // which gives visibility 8 (GONE); a true value gives 0 (VISIBLE).
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> isEmptyList = null;
            if (viewModel != null)
                isEmptyList = viewModel.isEmptyList;

            // Re-registering slot 0 on each pass moves the observer onto the current model's
            // LiveData, so a replaced view model no longer drives this binding.
            updateLiveDataRegistration(0, isEmptyList);

            boolean viewModelIsEmptyListGetValue = ViewDataBinding.safeUnbox(isEmptyList != null ? isEmptyList.getValue() : null);

            if ((dirtyFlags & 7) != 0)
                dirtyFlags |= viewModelIsEmptyListGetValue ? 16 : 8;

            visibility = viewModelIsEmptyListGetValue ? 0 : 8;
        }
        if ((dirtyFlags & 7) != 0) {
            emptyIcon.setVisibility(visibility);
            titleView.setVisibility(visibility);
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
                return onChangeViewModelIsEmptyList((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyList(MutableLiveData<Boolean> isEmptyList, int fieldId) {
        // Returning true reports the change as relevant, and bit 1 makes the next executeBindings
        // recompute visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookmarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
