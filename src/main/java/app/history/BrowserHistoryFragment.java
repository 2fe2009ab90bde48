/*
 * Shows browsing history as a paged list with a banner ad, tap-to-open, swipe-to-delete and a
 * clear-all menu action. HistoryViewModel.entries feeds an observer that submits each PagedList to
 * the HistoryAdapter and updates emptyState. A tap writes the row's URL into the activity-scoped
 * CastViewModel.urlToOpen and navigates back. A swipe launches DeleteHistoryCoroutine on the
 * fragment's scope, and the menu item launches ClearAllHistoryCoroutine on GlobalScope. Both run
 * on the IO dispatcher, and their results reach the screen again only through the entries
 * observer. View lookups go through a per-view cache, and both view models are created lazily on
 * first access.
 */
package app.history;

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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import app.databinding.ViewIds;
import app.databinding2.FragmentBrowserHistoryBinding;
import app.history2.BrowserHistory;
import app.ui.base.BaseFragment;
import app.ui.history.HistoryAdapter;
import app.ui.list.DividerDecoration;
import app.ui.list.SwipeDeleteCallback;
import app.ui.observers.CastViewModel;
import ads.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class BrowserHistoryFragment extends BaseFragment {

	/**
	 * Entry 0 pairs with the history view-model delegate, and entry 1 with the activity view-model
	 * delegate.
	 */
	public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrowserHistoryFragment.class), "viewModel",
			"getViewModel()Lcom/example/castany/ui/browser/history/BrowserHistoryViewModel;")),
			Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrowserHistoryFragment.class), "activityViewModel",
			"getActivityViewModel()Lcom/example/castany/ui/activity/MainViewModel;"))};
	public static final Companion Companion = new Companion(null);
	public static final String TAG;

	static {
		String simpleName = BrowserHistoryFragment.class.getSimpleName();
		Intrinsics.checkExpressionValueIsNotNull(simpleName, "BrowserHistoryFragment::class.java.simpleName");
		TAG = simpleName;
	}

	/**
	 * Maps a view id to its View. It is created on the first lookup and cleared in onDestroyView.
	 */
	public HashMap _$_findViewCache;
	public final Lazy historyViewModelDelegate;
	public final Lazy activityViewModelDelegate;

	public BrowserHistoryFragment() {
		// NONE adds no locking, so both delegates must only be read from one thread, the main
		// thread where the lifecycle callbacks run.
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;

		this.historyViewModelDelegate = LazyKt.lazy(mode, new HistoryViewModelProvider(this, null, null));
		this.activityViewModelDelegate = LazyKt.lazy(mode, new ActivityViewModelProvider(this, null, null));
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap hashMap = this._$_findViewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * Returns the cached view, or looks it up under getView() and caches it. An id that finds
	 * nothing caches null, and the next call looks it up again.
	 */
	public View _$_findCachedViewById(int viewId) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View view = (View) this._$_findViewCache.get(viewId);
		if (view == null) {
			View rootView = getView();
			if (rootView == null) {
				// Before onCreateView or after the view is gone, this returns null and caches
				// nothing.
				return null;
			}
			view = rootView.findViewById(viewId);

			this._$_findViewCache.put(viewId, view);
		}
		return view;
	}

	@Override
	public String getTitleText() {
		String title = getString(com.ktvn.videocast.R.string.title_Fragment_browser_history);
		Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_Fragment_browser_history)");
		return title;
	}

	/**
	 * The first call creates the view model through HistoryViewModelProvider, scoped to this
	 * fragment. Later calls return the same instance.
	 */
	public final HistoryViewModel getHistoryViewModel() {
		Lazy historyViewModelDelegate = this.historyViewModelDelegate;
		KProperty property = delegatedProperties[0];
		return (HistoryViewModel) historyViewModelDelegate.getValue();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// checkParameterIsNotNull throws for a null argument, so the throw null after it is never
		// reached.
		if (menu == null) {
			Intrinsics.checkParameterIsNotNull(menu, "menu");
			throw null;
		} else if (inflater == null) {
			Intrinsics.checkParameterIsNotNull(inflater, "inflater");
			throw null;
		} else {
			// Clearing first stops items already in the menu from being shown twice when this menu
			// is inflated again.
			menu.clear();
			inflater.inflate(com.ktvn.videocast.R.menu.browser_history_menu, menu);
			super.onCreateOptionsMenu(menu, inflater);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (inflater == null) {
			Intrinsics.checkParameterIsNotNull(inflater, "inflater");
			throw null;
		} else {
			FragmentBrowserHistoryBinding binding = FragmentBrowserHistoryBinding.inflate(inflater, container, false);
			Intrinsics.checkExpressionValueIsNotNull(binding, "FragmentBrowserHistoryBi\u2026flater, container, false)");
			// Using the view's lifecycle makes binding observations stop when the view is
			// destroyed, even though the fragment lives on.
			binding.setLifecycleOwner(getViewLifecycleOwner());
			binding.setViewModel(getHistoryViewModel());
			return binding.getRoot();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the cached views keeps no references to the destroyed hierarchy. A recreated
		// view then gets fresh lookups.
		HashMap hashMap = this._$_findViewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item == null) {
			Intrinsics.checkParameterIsNotNull(item, "item");
			throw null;
		} else {
			if (item.getItemId() == com.ktvn.videocast.R.id.menu_clear_all_browser_history) {
				// On GlobalScope the clear-all keeps running after the fragment leaves. The IO
				// dispatcher keeps the Room write off the main thread.
				BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearAllHistoryCoroutine(null));
			}
			// True is returned for every item, including unknown ones, so super is never
			// consulted.
			return true;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (view == null) {
			Intrinsics.checkParameterIsNotNull(view, "view");
			throw null;
		}
		super.onViewCreated(view, savedInstanceState);
		AdManager adManager = AdManager.getInstance();
		FrameLayout adContainer = (FrameLayout) _$_findCachedViewById(ViewIds.containerAdView);
		adManager.loadBanner(adContainer, 3);

		RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvBrowserHistory);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvBrowserHistory");
		// The same RecyclerView is fetched three times, but after the first call every lookup is a
		// cache hit.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		((RecyclerView) _$_findCachedViewById(ViewIds.rvBrowserHistory)).addItemDecoration(new DividerDecoration(getContext()));
		RecyclerView historyList = (RecyclerView) _$_findCachedViewById(ViewIds.rvBrowserHistory);
		Intrinsics.checkExpressionValueIsNotNull(historyList, "rvBrowserHistory");
		// A null row, such as a PagedList placeholder not yet loaded, is ignored. Otherwise the
		// URL is set before goBack, so the activity-side view model already holds it when this
		// screen is left.
		historyList.setAdapter(new HistoryAdapter(new HistoryAdapter.ItemClickListener() {

			@Override
			public void onItemClick(BrowserHistory browserHistory) {
				if (browserHistory != null) {
					Lazy activityViewModelDelegate = BrowserHistoryFragment.this.activityViewModelDelegate;
					KProperty property = delegatedProperties[1];
					((CastViewModel) activityViewModelDelegate.getValue()).urlToOpen.setValue(browserHistory.url);
					BrowserHistoryFragment.this.goBack();
				}
			}
		}));
		final class SwipeHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
			@Override
			public Unit invoke(Integer position) {
				// The swiped adapter position indexes the adapter's current PagedList. Nothing is
				// deleted when there is no HistoryAdapter, no list, or the row is still a null
				// placeholder.
				int index = position.intValue();
				RecyclerView recyclerView = (RecyclerView) BrowserHistoryFragment.this._$_findCachedViewById(ViewIds.rvBrowserHistory);
				Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvBrowserHistory");
				RecyclerView.Adapter adapter = recyclerView.getAdapter();
				if (!(adapter instanceof HistoryAdapter)) {
					adapter = null;
				}
				HistoryAdapter historyAdapter = (HistoryAdapter) adapter;
				if (historyAdapter != null) {
					PagedList pagedList = historyAdapter.getCurrentList();
					if (pagedList != null) {
						BrowserHistory browserHistory = (BrowserHistory) pagedList.get(index);
						if (browserHistory != null) {
							// The row is only deleted from the database. The adapter changes when
							// the entries observer receives the new list.
							BuildersKt.launch(BrowserHistoryFragment.this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteHistoryCoroutine(browserHistory, null));
						}
					}
				}
				return Unit.INSTANCE;
			}

			public SwipeHandler() {
				super(1);
			}
		}
		// SwipeDeleteCallback is given the SwipeHandler, which takes the swiped position as an
		// Integer.
		new ItemTouchHelper(new SwipeDeleteCallback(new SwipeHandler())).attachToRecyclerView((RecyclerView) _$_findCachedViewById(ViewIds.rvBrowserHistory));
		// Observing with the view lifecycle ties the observer to this view. A recreated view
		// registers a new one, and the old one is dropped.
		getHistoryViewModel().entries.observe(getViewLifecycleOwner(), new Observer() {

			@Override
			public void onChanged(Object value) {
				PagedList pagedList = (PagedList) value;
				RecyclerView recyclerView = (RecyclerView) BrowserHistoryFragment.this._$_findCachedViewById(ViewIds.rvBrowserHistory);
				Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvBrowserHistory");
				RecyclerView.Adapter adapter = recyclerView.getAdapter();
				if (!(adapter instanceof HistoryAdapter)) {
					adapter = null;
				}
				HistoryAdapter historyAdapter = (HistoryAdapter) adapter;
				if (historyAdapter != null) {
					historyAdapter.submitList(pagedList);
				}
				HistoryViewModel historyViewModel = BrowserHistoryFragment.this.getHistoryViewModel();
				// Set from the size of each new list; for example, after a clear-all the next list
				// has 0 items and emptyState becomes true.
				historyViewModel.emptyState.setValue(pagedList.isEmpty());
			}
		});
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {}
	}
}
