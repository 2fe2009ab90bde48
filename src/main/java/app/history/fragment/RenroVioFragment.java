/*
 * Screen that lists the cast history and lets the user replay an entry, swipe it away or clear all
 * entries. onCreateView builds the fragment-scoped view model and the data-bound layout.
 * onViewCreated then loads the banner and sets up the list, its swipe handler and the observer
 * that feeds pages to the adapter. Replays go to the hosting activity as a MediaSelectListener,
 * and both kinds of delete run on Room's query executor instead of the main thread.
 */
package app.history.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ktvn.videocast.R;
import com.quarivio.castany.database.AppDatabase;
import com.quarivio.castany.model.Media;

import ads.AdManager;
import app.databinding2.FragmentRenroVioBinding;
import app.history.db.RenroVioDao;
import app.history2.RenroVio;
import app.media.callback.MediaSelectListener;
import app.ui.base.BaseFragment;
import app.ui.list.DividerDecoration;
import app.ui.list.SwipeDeleteCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cast history list, newest first. Tapping an entry casts or plays it again through the activity,
 * swiping an entry deletes it, and the menu item deletes all entries.
 */
public final class RenroVioFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    public RenroVioViewModel viewModel;
    public FragmentRenroVioBinding binding;

    @Override
    public String getTitleText() {
        return getString(R.string.menu_cast_history);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items already in the menu are removed first, so only this screen's items remain.
        menu.clear();
        inflater.inflate(R.menu.cast_history_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clear_all_cast_history) {
            // Clearing runs on the database's query executor rather than on the main thread.
            final RenroVioDao dao = AppDatabase.getInstance().renroVioDao();
            AppDatabase.getInstance().getQueryExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    dao.deleteAll();
                }
            });
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RenroVioViewModel.class);
        binding = FragmentRenroVioBinding.inflate(inflater, container, false);
        // Using the view lifecycle owner lets the layout's bindings observe the view model's
        // LiveData, such as isEmpty, only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 3 is the key AdManager keeps this banner under. Loading again under the same key
        // destroys the earlier banner first.
        AdManager.getInstance().loadBanner(binding.adContainer, 3);

        RecyclerView list = binding.historyList;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new DividerDecoration(getContext()));
        final RenroVioAdapter adapter = new RenroVioAdapter(new RenroVioAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RenroVio renroVio) {
                // The row becomes a Media built from its stored fields and then a MediaInfo. The
                // hosting activity must implement MediaSelectListener, or the cast throws.
                Media media = new Media(renroVio.url, renroVio.name, renroVio.mime, renroVio.thumbnail, renroVio.description);
                ((MediaSelectListener) requireActivity()).onMediaInfoSelected(media.toMediaInfo());
            }
        });
        list.setAdapter(adapter);

        new ItemTouchHelper(new SwipeDeleteCallback(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                // The swipe only supplies a position, so the row is read from the adapter's
                // current list. With no list, or with a row not yet loaded, nothing is deleted.
                PagedList<RenroVio> current = adapter.getCurrentList();
                final RenroVio item = current == null ? null : current.get(position);
                if (item != null) {
                    final RenroVioDao dao = AppDatabase.getInstance().renroVioDao();
                    AppDatabase.getInstance().getQueryExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            dao.delete(item);
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        })).attachToRecyclerView(list);

        viewModel.entries.observe(getViewLifecycleOwner(), new Observer<PagedList<RenroVio>>() {
            @Override
            public void onChanged(PagedList<RenroVio> pagedList) {
                adapter.submitList(pagedList);
                // The flag is set from each delivered list, so it turns true only after a list
                // with no rows arrives.
                viewModel.isEmpty.setValue(pagedList.isEmpty());
            }
        });
    }

    public static final class Companion {
    }
}
