/*
 * Abstract binding for the bookmark fragment layout. It holds the empty-state icon, a FrameLayout
 * container, the bookmark RecyclerView and a BookmarkViewModel; inflate builds the concrete
 * binding from the layout, and subclasses implement setViewModel.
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

import app.ui.bookmark.BookmarkViewModel;

public abstract class FragmentBookmarkBinding extends ViewDataBinding {


    public final AppCompatImageView emptyIcon;

    public final FrameLayout container;

    public final RecyclerView bookmarkList;

    public BookmarkViewModel viewModel;

    /**
     * Delegates to the library's inflateInternal with the default binding component; the inflated
     * view is added to root only when attachToRoot is true.
     */
    public static FragmentBookmarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentBookmarkBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView emptyIcon, RecyclerView bookmarkList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.emptyIcon = emptyIcon;
        this.bookmarkList = bookmarkList;
    }

    public abstract void setViewModel(BookmarkViewModel viewModel);
}
