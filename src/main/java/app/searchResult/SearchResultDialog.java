/*
 * Shows a list of media in a bottom sheet. onCreateView binds a view model scoped to this fragment
 * and a MediaAdapter, then fills the adapter from the "data" parcelable list in the arguments. The
 * sheet dismisses itself when the view model's sessionActive event fires.
 */
package app.searchResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quarivio.castany.model.Media;

import app.databinding2.SearchResultDialogBinding;
import app.media.adapter.MediaAdapter;
import app.media.callback.MediaSelectListener;

/**
 * Bottom sheet listing the media found on the page (the "data" argument). Choosing an item closes
 * the sheet and hands the media to the activity; the close button closes it.
 */
public final class SearchResultDialog extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchResultDialogViewModel viewModel = new ViewModelProvider(this).get(SearchResultDialogViewModel.class);
        SearchResultDialogBinding binding = SearchResultDialogBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        FragmentActivity activity = getActivity();
        // The activity receives item choices only when it implements MediaSelectListener;
        // otherwise the adapter gets null.
        MediaAdapter adapter = new MediaAdapter(this, activity instanceof MediaSelectListener ? (MediaSelectListener) activity : null);
        binding.recyclerView.setAdapter(adapter);
        Bundle args = getArguments();
        // Missing arguments submit a null list.
        adapter.submitList(args == null ? null : args.<Media>getParcelableArrayList("data"));
        // Any emitted value, true or false, dismisses the sheet.
        viewModel.sessionActive.observe(getViewLifecycleOwner(), value -> dismiss());
        return binding.getRoot();
    }
}
