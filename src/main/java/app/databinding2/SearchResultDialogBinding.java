/*
 * Base binding for the search result dialog. inflate builds fragment_search_result_dialog through
 * the data binding library. It keeps the list and title views and the view model. The subclass
 * reads the view model when the subtitle is clicked, not during binding passes.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ktvn.videocast.R;

import app.searchResult.SearchResultDialogViewModel;

public abstract class SearchResultDialogBinding extends ViewDataBinding {

    public static SearchResultDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean isAttached
    ) {
        // isAttached is handed through as the attach-to-parent choice for viewGroup.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_search_result_dialog,
                viewGroup,
                isAttached,
                DataBindingUtil.getDefaultComponent()
        );
    }

    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    public SearchResultDialogViewModel viewModel;

    /**
     * recyclerView comes before titleView in the argument list.
     */
    public SearchResultDialogBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recyclerView,
            AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(SearchResultDialogViewModel viewModel);
}
