/*
 * Turns each new value of BrowserViewModel.mediaList into a status text and writes it to the same
 * view model's searchHint, picking the resource by the number of items found.
 */
package app.browser;

import com.ktvn.videocast.R;

import java.util.Arrays;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SearchResultObserver<T> implements Observer {

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        // An empty list, which onPageStarted sets when a page begins, shows the plain searching
        // text; the value is dereferenced directly, so the LiveData must hold a list when it
        // fires.
        if (list.isEmpty()) {
            this.viewModel.searchHint.setValue(this.fragment.getString(R.string.txt_searching));
        } else {
            String text;
            MutableLiveData<String> hint;
            // For example, three links format the plural resource with 3, and one link uses the
            // singular resource with 1; both take the count as their only format argument.
            if (list.size() > 1) {
                hint = this.viewModel.searchHint;
                text = this.fragment.getString(R.string.txt_searching_links_found);
                text = String.format(text, Arrays.copyOf(new Object[]{Integer.valueOf(list.size())}, 1));
            } else {
                hint = this.viewModel.searchHint;
                text = this.fragment.getString(R.string.txt_searching_link_found);
                text = String.format(text, Arrays.copyOf(new Object[]{Integer.valueOf(list.size())}, 1));
            }

            hint.setValue(text);
        }
    }

    public SearchResultObserver(BrowserViewModel viewModel, BrowserFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    public final BrowserViewModel viewModel;

    public final BrowserFragment fragment;

}
