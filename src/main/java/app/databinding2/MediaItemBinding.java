/*
 * Base binding for media rows. inflate builds the item_media_layout view tree and its binding
 * through the data binding library. It keeps two guidelines, three text views and the media field
 * that setMedia fills. The subclass decides which Media field each text view shows.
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
import com.quarivio.castany.model.Media;

public abstract class MediaItemBinding extends ViewDataBinding {

    public static MediaItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean isAttached
    ) {
        // Passing isAttached through means the root joins viewGroup at once only when it is true.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_media_layout,
                viewGroup,
                isAttached,
                DataBindingUtil.getDefaultComponent()
        );
    }

    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView detailView;
    /**
     * Written by setMedia and read by the implementation on its next pass of executeBindings().
     */
    public Media media;

    /**
     * The view arguments come in the order guideEnd, guideStart, titleView, subtitleView,
     * detailView, and the subclass maps array slots onto this order.
     */
    public MediaItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Guideline guideEnd,
            Guideline guideStart,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView detailView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public abstract void setMedia(Media media);

}
