/*
 * Wires the search result dialog, where the only view bound is subtitleView, which gets a click
 * listener on the first pass. The constructor captures the views, builds the listener with this
 * object as its callback and marks dirty bit 0x2. setViewModel only stores the view model and
 * marks 0x1. A click reads the view model current at that moment and, when one is set, calls
 * sessionActive.setValue(null).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ktvn.videocast.R;

import app.searchResult.SearchResultDialogViewModel;
import app.ui.click.IndexedClickListener;

// region SearchResultDialogBindingImpl

public class SearchResultDialogBindingImpl extends SearchResultDialogBinding
        implements IndexedClickListener.ItemClickCallback {

    // region Properties

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings puts the title view in slot 2 and the list in slot 3. Slot 0 is the root
        // LinearLayout and slot 1 the subtitle view.
        VIEW_ID_MAP.put(R.id.txtTitle, 2);
        VIEW_ID_MAP.put(R.id.rvMedia, 3);
    }

    public final LinearLayout rootLayout;

    public final AppCompatTextView subtitleView;

    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1;

    // endregion Properties

    // region Constructors

    public SearchResultDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private SearchResultDialogBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[1];
        this.subtitleView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The listener is created with this binding as callback and id 1. onItemClick uses neither
        // the position nor the view it receives.
        this.clickListener = new IndexedClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // endregion Constructors

    @Override
    public final void onItemClick(int position, View view) {
        SearchResultDialogViewModel viewModel = this.viewModel;

        // Without a view model the click does nothing.
        if (viewModel != null)
            viewModel.sessionActive.setValue(null);
    }

    // Writes the dirty values into the bound views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the constructor sets 0x2, so the listener is attached on the first pass only. A
        // pass caused by setViewModel (0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0)
            this.subtitleView.setOnClickListener(clickListener);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchResultDialogViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is returned for any field.
        return false;
    }

}
// endregion SearchResultDialogBindingImpl
