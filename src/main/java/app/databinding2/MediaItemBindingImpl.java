/*
 * Binds a Media object to a three-line row. The constructor captures the views, sets dirty bit 0x2
 * and requests a rebind. setMedia sets bit 0x1, notifies property id 4 and requests another.
 * executeBindings snapshots and clears the bits under this object's lock, then writes contentType,
 * title and contentId into the three text views when either bit was set.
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
import com.quarivio.castany.model.Media;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MediaItemBindingImpl extends MediaItemBinding {

    // region Properties

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // This layout has one more text view than the other rows, so the guidelines move up to
        // slots 4 and 5.
        VIEW_ID_MAP.put(R.id.startGuide, 4);
        VIEW_ID_MAP.put(R.id.endGuide, 5);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    // endregion Properties

    // region Constructor

    public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private MediaItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 3 becomes titleView, while slots 1 and 2 become subtitleView and detailView. The
        // slot number therefore does not follow the base constructor's order.
        super(
                bindingComponent,
                root,
                0,
                (Guideline) bindings[5],
                (Guideline) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);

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

        Media media = this.media;
        String mediaContentType = null;
        String mediaTitle = null;
        String mediaContentId = null;

        // In the writes below, titleView shows contentType, subtitleView shows title and
        // detailView shows contentId. A null media leaves all three null.
        if (((dirtyFlags & 0x3L) != 0) && (media != null)) {
            mediaContentType = media.contentType;
            mediaTitle = media.title;
            mediaContentId = media.contentId;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mediaContentType);
            TextViewBindingAdapter.setText(this.subtitleView, mediaTitle);
            TextViewBindingAdapter.setText(this.detailView, mediaContentId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setMedia(Media media) {
        this.media = media;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners for property id 4 hear of the change before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since with a local field count of 0 nothing is observed.
        return false;
    }

}
