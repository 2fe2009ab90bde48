/*
 * Shows one Bookmark in a list row by copying its title into titleView and its url into urlView.
 * The constructor looks up the row's views, sets dirty bit 0x2 and requests a rebind, so the first
 * pass runs even before any bookmark is given. setBookmark sets bit 0x1 and requests another pass.
 * executeBindings takes and clears the bits under a lock on this object before it writes any text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ktvn.videocast.R;

import app.history2.Bookmark;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookmarkItemAltBindingImpl extends BookmarkItemBinding {

    // region Properties

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings places the view with this id in slot 3 of the bindings array and endGuide in
        // slot 4. Slots 0 to 2 hold the root and both text views.
        VIEW_ID_MAP.put(R.id.startGuide, 3);
        VIEW_ID_MAP.put(R.id.endGuide, 4);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    // endregion Properties

    // region Constructor

    public BookmarkItemAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the bindings array size and must exceed the highest slot used, which is
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private BookmarkItemAltBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // The base constructor takes guideEnd before guideStart, so slot 4 comes first. A local
        // field count of 0 means no observable fields are watched.
        super(
                bindingComponent,
                root,
                0,
                (Guideline) bindings[4],
                (Guideline) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.urlView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // endregion Constructor

    // Writes the dirty values into the bound views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Bookmark bookmark = this.bookmark;
        String urlString = null;
        String titleString = null;

        // Example: right after construction the flags are 0x2. Since 0x2 & 0x3 is nonzero and the
        // bookmark is still null, both views get null text.
        if (((dirtyFlags & 0x3L) != 0) && (bookmark != null)) {
            urlString = bookmark.url;
            titleString = bookmark.title;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleString);
            TextViewBindingAdapter.setText(this.urlView, urlString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
