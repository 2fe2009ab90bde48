/*
 * inflate creates the item_cast_history_layout views and returns the binding the data binding
 * library builds for them. The base keeps two guidelines, the title and url text views, and the
 * renroVio item. The subclasses copy that item into the views on each binding pass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ktvn.videocast.R;

import app.history2.RenroVio;

/**
 * Base for cast history rows. RenroVioItemBindingImpl and RenroVioItemAltBindingImpl both
 * extend it.
 */
public abstract class RenroVioItemBinding extends ViewDataBinding {

    public static RenroVioItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean isAttached
    ) {
        // A true isAttached adds the new root to viewGroup, while false only uses viewGroup for
        // layout parameters.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_cast_history_layout,
                viewGroup,
                isAttached,
                DataBindingUtil.getDefaultComponent()
        );
    }

    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final AppCompatTextView titleView;
    public final AppCompatTextView urlView;
    /**
     * Written by setRenroVio. The implementations read it on their next pass of executeBindings().
     */
    public RenroVio renroVio;

    /**
     * Guideline arguments arrive end first, and each is stored in the field of matching name.
     */
    public RenroVioItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Guideline guideEnd,
            Guideline guideStart,
            AppCompatTextView titleView,
            AppCompatTextView urlView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.titleView = titleView;
        this.urlView = urlView;
    }

    /**
     * Implementations store the item, set a dirty bit and request a rebind.
     */
    public abstract void setRenroVio(RenroVio renroVio);
}
