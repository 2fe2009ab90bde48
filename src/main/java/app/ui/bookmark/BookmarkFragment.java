/*
 * Shows the stored bookmarks as a paged, swipe-to-delete list and hands a tapped bookmark's URL to
 * the activity. The fragment's own BookmarkViewModel supplies paged LiveData, which the view
 * observer pushes into a BookmarkAdapter while also setting isEmptyList for the bound layout. The
 * activity-wide CastViewModel receives the picked URL in urlToOpen and a reloadEvent before each
 * swipe delete. Deleting one bookmark or all of them runs as a coroutine on the IO dispatcher.
 * Views are found through an id cache that fills after onCreateView and is emptied in
 * onDestroyView.
 */
package app.ui.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ktvn.videocast.R;

import app.databinding.ViewIds;
import ads.AdManager;
import app.databinding2.FragmentBookmarkBinding;
import app.history2.Bookmark;
import app.ui.base.BaseFragment;
import app.bookmark.adapter.BookmarkAdapter;
import app.ui.list.DividerDecoration;
import app.ui.list.SwipeDeleteCallback;
import app.ui.observers.CastViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookmarkFragment extends BaseFragment {

    /**
     * Property references for the two lazy delegates below; getViewModel reads entry 0, but its
     * result comes from the lazy alone.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BookmarkFragment.class), "viewModel", "getViewModel()Lcom/quarivio/castany/ui/bookmark/BookmarkViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BookmarkFragment.class), "activityViewModel", "getActivityViewModel()Lcom/quarivio/castany/ui/activity/MainViewModel;"))};
    public static final Companion Companion = new Companion(null);

    /**
     * Created on the first getValue; NONE means no locking, so both lazies must be read from one
     * thread, here the main thread in the view callbacks.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BookmarkViewModelInitializer(this, null, null));

    public final Lazy activityViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelInitializer(this, null, null));
    /**
     * Maps view ids to found views; it stays null until the first lookup.
     */
    public HashMap _$_findViewCache;

    public BookmarkFragment() {
        super();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view, or looks it up under getView() and stores it. Before a root view
     * exists, or after it is gone, it returns null without caching. A lookup that finds nothing
     * caches null, which the next call treats as a miss and searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            _$_findViewCache.put(id, found);
            return found;
        } else {
            return view;
        }
    }

    @Override
    public String getTitleText() {
        String title = getString(R.string.title_fragment_bookmark);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_fragment_bookmark)");
        return title;
    }

    public final BookmarkViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        KProperty property = delegatedProperties[0];
        return (BookmarkViewModel) lazy.getValue();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A null menu throws inside checkParameterIsNotNull, so the throw null after it is never
        // reached.
        if (menu == null) {
            Intrinsics.checkParameterIsNotNull(null, "menu");
            throw null;
        }
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }
        // Clearing first drops items already in the menu, so only the bookmark menu's items show.
        menu.clear();
        inflater.inflate(R.menu.bookmark_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentBookmarkBinding binding = FragmentBookmarkBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "FragmentBookmarkBinding.\u2026flater, container, false)");
        // Using the view's lifecycle rather than the fragment's stops bound LiveData updates once
        // the view is destroyed while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so that lookups after a new onCreateView find views of the new hierarchy, not
        // stale ones.
        _$_clearFindViewByIdCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(null, "item");
            throw null;
        }
        if (item.getItemId() == R.id.menu_clear_all_bookmark) {
            // GlobalScope keeps the delete running even if the fragment is destroyed before it
            // finishes.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearAllBookmarksRoutine(null));
        }
        // Returns true for every item, so no selection goes on to the activity or other fragments.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);

        AdManager.getInstance().loadBanner((FrameLayout) _$_findCachedViewById(ViewIds.containerAdView), 3);

        RecyclerView rvBookmark = (RecyclerView) _$_findCachedViewById(ViewIds.rvBookmark);
        rvBookmark.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBookmark.addItemDecoration(new DividerDecoration(getContext()));
        rvBookmark.setAdapter(new BookmarkAdapter(new BookmarkAdapter.OnBookmarkClickListener() {
            @Override
            public void onBookmarkClick(Bookmark bookmark) {
                // A null bookmark is ignored; otherwise the URL is set on the shared view model
                // before goBack leaves this screen.
                if (bookmark != null) {
                    ((CastViewModel) activityViewModel.getValue()).urlToOpen.setValue(bookmark.url);
                    goBack();
                }
            }
        }));

        // Called with the position of a swiped bookmark
        class SwipeHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
            SwipeHandler() {
                // Arity 1: the handler is called with one argument, the swiped adapter position.
                super(1);
            }

            @Override
            public Unit invoke(Integer position) {
                // The adapter and its current list are looked up on each swipe; if either is
                // missing, or the item at the position is null, nothing is deleted.
                RecyclerView.Adapter adapter = ((RecyclerView) _$_findCachedViewById(ViewIds.rvBookmark)).getAdapter();
                PagedListAdapter bookmarkAdapter = (BookmarkAdapter) (!(adapter instanceof BookmarkAdapter) ? null : adapter);
                if (bookmarkAdapter != null) {
                    final PagedList list = bookmarkAdapter.getCurrentList();
                    if (list != null) {
                        // A PagedList can hold null placeholders for rows not loaded yet, and the
                        // check below skips them.
                        Bookmark bookmark = (Bookmark) list.get(position.intValue());
                        if (bookmark != null) {
                            ((CastViewModel) activityViewModel.getValue()).reloadEvent.setValue(null);
                            // The delete runs on the IO dispatcher in scope, after reloadEvent has
                            // been set on the main thread.
                            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteBookmarkRoutine(bookmark, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }


        (new ItemTouchHelper(new SwipeDeleteCallback(new SwipeHandler()))).attachToRecyclerView((RecyclerView) _$_findCachedViewById(ViewIds.rvBookmark));

        // Each new PagedList goes to the adapter, which diffs it against the current one, and
        // isEmptyList is set from the same list, so the empty state and the rows change together.
        getViewModel().bookmarks.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                PagedList list = (PagedList) value;
                RecyclerView.Adapter adapter;
                PagedListAdapter bookmarkAdapter;
                adapter = ((RecyclerView) BookmarkFragment.this._$_findCachedViewById(ViewIds.rvBookmark)).getAdapter();
                if (adapter instanceof BookmarkAdapter) {
                    bookmarkAdapter = (BookmarkAdapter) adapter;
                } else {
                    bookmarkAdapter = null;
                }

                if (bookmarkAdapter != null) {
                    bookmarkAdapter.submitList(list);
                }

                BookmarkFragment.this.getViewModel().isEmptyList.setValue(list.isEmpty());
            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
