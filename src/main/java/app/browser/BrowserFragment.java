/*
 * Hosts an in-app WebView browser and connects it to two view models. BrowserViewModel, scoped to
 * this fragment, holds the page url, title, progress, navigation flags and the detected media
 * list. The activity's CastViewModel carries navigation plus reload, close, cast and url-to-open
 * events. The web clients call back through the WebViewCallback methods, which write into
 * BrowserViewModel, while observers registered in onViewCreated react to both models' values and
 * events. A main-thread Handler posts a delayed runnable seven seconds after a page finishes, and
 * page starts, newly reported media and onStop cancel it and hide the refresh snack bar.
 */
package app.browser;

import app.common.platform.support.util.Helpers;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.snackbar.Snackbar;
import com.ktvn.videocast.R;
import com.quarivio.castany.model.Media;
import com.quarivio.castany.ui.custom.FixedWebView;

import app.databinding.ViewIds;
import app.databinding2.FragmentBrowserBinding;
import app.ui.observers.CastViewModel;
import app.ui.base.BaseFragment;
import app.ui.bookmark.BookmarkFragment;
import app.history.BrowserHistoryFragment;
import app.browser.web.BrowserWebViewClient;
import app.browser.web.VideoChromeClient;
import app.browser.web.WebViewCallback;
import app.cast.url2.SettingsFragment;
import app.cast.url.ActivityUtils;
import app.video.cast.util.ClearButtonFocusListener;
import app.cast.url.ClearButtonTextWatcher;
import app.cast.url.ClearButtonTouchListener;
import app.cast.url.SingleEventLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Browser fragment. It'll contain a WebView to browse the net.
 */
public final class BrowserFragment extends BaseFragment implements WebViewCallback {

    /**
     * Kotlin reflection metadata for the three delegated properties, listed in the order
     * viewModel, activityViewModel, runnable.
     */
    public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrowserFragment.class), "viewModel", "getViewModel()Lcom/quarivio/castany/ui/browser/BrowserViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrowserFragment.class), "activityViewModel", "getActivityViewModel()Lcom/quarivio/castany/ui/activity/MainViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrowserFragment.class), "runnable", "getRunnable()Ljava/lang/Runnable;"))};
    public static final BrowserFragment.Companion Companion = new BrowserFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Class logger tag.
     */
    public static final String TAG = BrowserFragment.class.getSimpleName();

    /**
     * Keeps a reference to the bookmark menu item.
     */
    public MenuItem bookmarkItem;

    /**
     * Handler used to post and remove the delayed runnable.
     */
    public Handler handler;

    /**
     * Snack bar offering to refresh the page.
     */
    public Snackbar snackBar;

    /**
     * Cache of views found by id.
     */
    public HashMap cachedViews;

    /**
     * ViewModel.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BrowserViewModelProvider(this, null, null));

    /**
     * Activity level ViewModel.
     */
    public final Lazy activityViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProvider(this, null, null));

    /**
     * Runnable posted with a delay once a page has finished loading.
     */
    public final Lazy runnableDelegate = LazyKt.lazy(new RunnableProvider());

    /**
     * Launches on the main dispatcher in the fragment's coroutine scope and returns at once; the
     * load happens later, when LoadUrlCoroutine runs.
     */
    public static final void loadUrl(BrowserFragment fragment, String url) {
        BuildersKt.launch(fragment.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadUrlCoroutine(fragment, url, null));
    }

    public static final void hideKeyboard(BrowserFragment fragment) {
        // Does nothing when the fragment is detached and getActivity returns null.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityUtils.hideKeyboard(activity);
        }
    }

    public static final void setToolbarTitle(BrowserFragment fragment, String title) {
        // Finds the title view from the root on every call instead of going through the id cache,
        // and silently skips the update when either the root or the view is missing.
        View view = fragment.getView();
        if (view != null) {
            TextView titleView = (TextView) view.findViewById(R.id.txtTitleToolbar);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    public static final void clearBrowserCacheOf(BrowserFragment fragment) {
        fragment.clearBrowserCache();
    }

    /**
     * Goes through the lazy delegate, so whichever caller reads it first, such as
     * ProgressCoroutine below, is the one that creates the view model.
     */
    public static final BrowserViewModel viewModelOf(BrowserFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so the delayed runnable runs on the UI thread; it is created
        // here, before any view exists, but callers still null-check it.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBrowserBinding binding = FragmentBrowserBinding.inflate(inflater);
        // With the view lifecycle owner, LiveData bound in the layout stops updating when the view
        // is destroyed, even if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Reading both view models here forces their lazy delegates, so they already exist when
        // onViewCreated registers its observers.
        binding.setBrowserViewModel(getViewModel());
        binding.setViewModel2(getActivityViewModel());
        return binding.getRoot();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*Build snack bar first*/
        Snackbar snackbar = Snackbar.make(view, R.string.refresh_page_if_video_not_found, Snackbar.LENGTH_INDEFINITE);
        // The snack bar and its refresh action are built once and reused for the whole lifetime of
        // the view.
        SnackBarRefreshListener refreshListener = new SnackBarRefreshListener(this);
        snackbar.setAction(R.string.btn_refresh, refreshListener);

        // Must be stored before the page load below starts, because onPageStarted and onStop call
        // snackBar.dismiss without a null check.
        this.snackBar = snackbar;

        /*Setup on focus change listener for search edit text first*/
        ((AppCompatEditText) _$_findCachedViewById(ViewIds.txtUrl)).setOnFocusChangeListener(new SearchFocusListener(this));
        // The search focus listener has to be installed before this point, because the
        // clear-button setup reads it back and wraps it; swapping the order would drop it.
        AppCompatEditText urlField = (AppCompatEditText) _$_findCachedViewById(ViewIds.txtUrl);
        /*state shared by the clear button listeners of the url field*/
        Ref.ObjectRef<String> textRef = new Ref.ObjectRef<>();
        // Fallback used only when the homepage preference lookup yields null.
        String emptyUrl = "";
        // Both holders are shared state: the text watcher and the focus listener receive the same
        // clearEnabled object, so a change made by one is seen by the other.
        textRef.element = "";
        Ref.BooleanRef clearEnabled = new Ref.BooleanRef();
        clearEnabled.element = false;
        urlField.addTextChangedListener(new ClearButtonTextWatcher(urlField, clearEnabled));
        urlField.setOnTouchListener(new ClearButtonTouchListener(urlField));
        /*wrap the focus listener set above*/
        View.OnFocusChangeListener otherOnFocusChangeListener = urlField.getOnFocusChangeListener();
        urlField.setOnFocusChangeListener(new ClearButtonFocusListener(urlField, otherOnFocusChangeListener, clearEnabled, textRef));

        ((AppCompatEditText) _$_findCachedViewById(ViewIds.txtUrl)).setOnEditorActionListener(new SearchEditorActionListener(this));

        /*WebView configuration*/
        WebView webView = (FixedWebView) _$_findCachedViewById(ViewIds.webView);
        // The cached lookup yields null when the layout has no such view, and in that case all
        // WebView setup and the initial load are skipped.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // Lets page scripts open new windows without a user gesture.
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            // Together with overview mode, pages laid out for a wide viewport are scaled to fit
            // the screen.
            webView.getSettings().setUseWideViewPort(true);
            // Both clients are given this fragment, which implements WebViewCallback, so they are
            // the source of the onPageStarted, onPageFinished, onMessageReceived and
            // urlLoadingProgress calls below.
            webView.setWebChromeClient(new VideoChromeClient(this));
            webView.setWebViewClient(new BrowserWebViewClient(this));
            // A url the fragment-scoped view model already holds, for example when only the view
            // was recreated, takes precedence over the homepage.
            String url = getViewModel().pageUrl.getValue();
            if (url == null) {
                // Uses the user's custom homepage preference if it is set, and the bundled default
                // homepage string otherwise.
                String homepage = PreferenceManager.getDefaultSharedPreferences(Helpers.application()).getString(Helpers.getString(R.string.preference_key_custom_homepage), Helpers.getString(R.string.default_homepage));
                url = homepage != null ? homepage : emptyUrl;
            }
            webView.loadUrl(url);
        }
        /*check if clear cache as soon as browser starts and clear cache if yes*/
        boolean clearCache = PreferenceManager.getDefaultSharedPreferences(Helpers.application()).getBoolean("clear_cache_browser", false);
        // clearBrowserCache resets this flag to false, so a stored request is carried out once, on
        // the next browser start, and then ends in a reload.
        if (clearCache)
            this.clearBrowserCache();


        /*Observe activity view model*/
        CastViewModel activityViewModel = getActivityViewModel();
        // Every observer is tied to the view lifecycle owner, so registrations made on each
        // onViewCreated go away with the view and do not pile up across view recreations.
        SingleEventLiveData event = activityViewModel.reloadEvent;
        LifecycleOwner owner = BrowserFragment.this.getViewLifecycleOwner();
        // Each StateObserver registration uses its own index: 0 and 1 for the activity's reload
        // and close events, and 2 to 5 for the browser events below.
        event.observe(owner, new StateObserver<>(0, BrowserFragment.this));
        activityViewModel.urlToOpen.observe(BrowserFragment.this.getViewLifecycleOwner(), new ItemObserver<>(2, BrowserFragment.this));
        // The cast observer also receives the activity model, in addition to the fragment.
        activityViewModel.castEvent.observe(BrowserFragment.this.getViewLifecycleOwner(), new ResetLoadingObserver<>(activityViewModel, BrowserFragment.this));
        event = activityViewModel.closeEvent;
        owner = BrowserFragment.this.getViewLifecycleOwner();
        event.observe(owner, new StateObserver<>(1, BrowserFragment.this));


        /*Observe browser*/
        BrowserViewModel viewModel = getViewModel();
        // From here on, the events come from the fragment-scoped BrowserViewModel rather than the
        // activity model.
        SingleEventLiveData browserEvent = viewModel.reloadEvent;
        LifecycleOwner browserOwner = BrowserFragment.this.getViewLifecycleOwner();
        browserEvent.observe(browserOwner, new StateObserver<>(2, BrowserFragment.this));


        browserEvent = viewModel.snackBarRefreshEvent;
        browserOwner = BrowserFragment.this.getViewLifecycleOwner();
        browserEvent.observe(browserOwner, new StateObserver<>(3, BrowserFragment.this));


        browserEvent = viewModel.goBackEvent;
        browserOwner = BrowserFragment.this.getViewLifecycleOwner();
        browserEvent.observe(browserOwner, new StateObserver<>(4, BrowserFragment.this));

        browserEvent = viewModel.goForwardEvent;
        browserOwner = BrowserFragment.this.getViewLifecycleOwner();
        browserEvent.observe(browserOwner, new StateObserver<>(5, BrowserFragment.this));


        browserEvent = viewModel.searchSubmitEvent;
        browserOwner = BrowserFragment.this.getViewLifecycleOwner();
        // The search submit observer receives the browser model along with the fragment.
        browserEvent.observe(browserOwner, new UrlLoadObserver<>(viewModel, BrowserFragment.this));

        // The media list is reset to empty by onPageStarted and grown by onMessageReceived; this
        // observer turns each new list into the search hint.
        viewModel.mediaList.observe(BrowserFragment.this.getViewLifecycleOwner(), new SearchResultObserver<>(viewModel, BrowserFragment.this));
        browserEvent = viewModel.showMediaListEvent;
        browserOwner = BrowserFragment.this.getViewLifecycleOwner();
        browserEvent.observe(browserOwner, new VideoCheckObserver<>(viewModel, BrowserFragment.this));

        // ItemObserver indices 0 and 1 go to the page url and title here, and index 2 went to the
        // activity's urlToOpen above.
        viewModel.pageUrl.observe(BrowserFragment.this.getViewLifecycleOwner(), new ItemObserver<>(0, BrowserFragment.this));
        viewModel.pageTitle.observe(BrowserFragment.this.getViewLifecycleOwner(), new ItemObserver<>(1, BrowserFragment.this));
    }

    /**
     * Clear browser cache.
     */
    public final void clearBrowserCache() {
        /*clear web cache*/
        WebView webView = (FixedWebView) this._$_findCachedViewById(ViewIds.webView);
        if (webView != null) {
            // History, cache and form data are cleared before the reload, so the page comes back
            // without its old back stack.
            webView.clearHistory();
            // The true argument also deletes the cache files on disk, not only the in-memory
            // cache.
            webView.clearCache(true);
            webView.clearFormData();
            webView.removeAllViews();
            webView.reload();
        }

        // The flag is reset even when there is no WebView, so a pending clear request is consumed
        // either way.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Helpers.application()).edit();
        editor.putBoolean("clear_cache_browser", false);
        editor.apply();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        // The WebView goes with the view, so it is destroyed here, while the cache still finds it.
        WebView webView = (FixedWebView) this._$_findCachedViewById(ViewIds.webView);
        if (webView != null) {
            // The destroy runs before super.onDestroyView, while the cache still resolves the
            // view.
            webView.destroy();
        }
        super.onDestroyView();
        // The map is cleared afterwards so that views from the destroyed hierarchy are never
        // returned once the view is recreated.
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBackButtonVisible() {
        /*in case of back button press back to previous web page if can do so*/
        WebView webView = (FixedWebView) this._$_findCachedViewById(ViewIds.webView);
        // Returns false when the back press was used to go back in the WebView's history, and true
        // when there is no history, which leaves the back press to the caller.
        if (webView != null && webView.canGoBack()) {
            webView = (FixedWebView) this._$_findCachedViewById(ViewIds.webView);
            if (webView != null) {
                webView.goBack();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items put there by the host or by other fragments, so only
        // browser_menu's items are shown.
        menu.clear();
        inflater.inflate(R.menu.browser_menu, menu);
        // Attaches the Cast route button to the media_route_menu_item entry of the inflated menu.
        CastButtonFactory.setUpMediaRouteButton(getContext(), menu, R.id.media_route_menu_item);
        // Kept so that the bookmark toggle below can update the item's check mark and icon.
        this.bookmarkItem = menu.findItem(R.id.action_add_bookmark);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MutableLiveData<BaseFragment> navigationEvent;
        BaseFragment fragment;
        switch (item.getItemId()) {
            case R.id.action_add_bookmark: {
                this.bookmarkItem = item;
                // The new state is the inverse of the current check mark: an unchecked item means
                // add, and a checked one means remove.
                final boolean add = !item.isChecked();
                // The bookmark change runs on the IO dispatcher, while the check mark and icon
                // below change at once on the main thread without waiting for it.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateBookmarkCoroutine(this, add, null));
                MenuItem bookmarkItem = this.bookmarkItem;
                if (bookmarkItem != null) {
                    bookmarkItem.setChecked(add);
                    // Shows ic_star when the page is bookmarked and ic_star_border when it is not.
                    bookmarkItem.setIcon(add ? R.drawable.ic_star : R.drawable.ic_star_border);
                }
                break;
            }
            case R.id.action_bookmarks:
                // Navigation happens by setting currentFragment on the activity model, and a new
                // fragment instance is created for every selection.
                navigationEvent = this.getActivityViewModel().currentFragment;
                fragment = new BookmarkFragment();
                navigationEvent.setValue(fragment);
                break;
            case R.id.action_browser_history:
                navigationEvent = this.getActivityViewModel().currentFragment;
                fragment = new BrowserHistoryFragment();
                navigationEvent.setValue(fragment);
                break;
            case R.id.action_set_as_homepage: {
                String url = this.getViewModel().pageUrl.getValue();
                if (url == null) {
                    // With no page loaded yet, an empty string is stored as the homepage.
                    url = "";
                }

                PreferenceManager.getDefaultSharedPreferences(Helpers.application()).edit().putString(Helpers.getString(R.string.preference_key_custom_homepage), url).apply();
                String format = this.getString(R.string.set_as_homepage);
                // The url is the single format argument of the set_as_homepage text.
                String message = String.format(format, Arrays.copyOf(new Object[]{url}, 1));
                ActivityUtils.showToast(message, Toast.LENGTH_SHORT);
                break;
            }
            case R.id.action_settings:
                this.getActivityViewModel().currentFragment.setValue(new SettingsFragment());
                break;
            default:
                break;
        }

        // Every branch reaches this point, so whether the item counts as handled is left to the
        // base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        WebView webView = (FixedWebView) this._$_findCachedViewById(ViewIds.webView);
        if (webView != null) {
            // Forwarded so the WebView pauses and resumes its pausable work, such as animations,
            // along with the fragment.
            webView.onResume();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        WebView webView = (FixedWebView) this._$_findCachedViewById(ViewIds.webView);
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        super.onStop();
        snackBar.dismiss();
        Handler handler = this.handler;
        if (handler != null) {
            // getRunnable returns one lazily created instance, and removeCallbacks matches only
            // that same object, so this removes any pending post that onPageFinished made.
            handler.removeCallbacks(getRunnable());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessageReceived(String url, String mimeType) {
        /*skip duplicate events*/
        List<Media> knownMedia = getViewModel().mediaList.getValue();
        // A url already in the list ends the call early, so repeated reports of one resource
        // neither add an entry nor cancel the pending refresh prompt.
        if (knownMedia != null) {
            for (final Media media : knownMedia) {
                // Case-sensitive comparison of each known media's contentId with the reported url.
                if (StringsKt.equals(media.contentId, url, false))
                    return;
            }
        }

        /*reset once new result found*/
        snackBar.dismiss();
        // A genuinely new media item cancels the pending refresh prompt from onPageFinished.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(getRunnable());
        }

        MutableLiveData<List<Media>> mediaData = getViewModel().mediaList;
        List<Media> currentList = mediaData.getValue();
        if (currentList == null)
            currentList = CollectionsKt.emptyList();

        // A new list is built, so the LiveData gets a fresh object and the read-only emptyList is
        // never modified; for example, two known items become a new three-item list.
        ArrayList<Media> updatedList = new ArrayList<>(currentList);
        // The url goes in both the first and last positions, next to the current page title, which
        // may be null, and the mime type.
        updatedList.add(new Media(url, getViewModel().pageTitle.getValue(), mimeType, null, url));

        // setValue must run on the main thread, so the web client has to call this method from
        // that thread.
        mediaData.setValue(updatedList);
        Helpers.strippedDebugLog(TAG);
        Helpers.strippedDebugLog(TAG);
        Helpers.strippedDebugLog(TAG);
        Helpers.strippedDebugLog(TAG);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void urlLoadingProgress(final int progress) {
        /*publishes the loading progress on the main thread*/
        @DebugMetadata(c = "com.quarivio.castany.ui.browser.BrowserFragment$urlLoadingProgress$1", f = "BrowserFragment.kt", l = {}, m = "invokeSuspend")
        final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            // Holds the scope passed to create.
            public CoroutineScope coroutineScope;

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each start gets a fresh coroutine object that stores the scope it was given.
                ProgressCoroutine coroutine = new ProgressCoroutine(completion);
                coroutine.coroutineScope = (CoroutineScope) value;
                return (Continuation) coroutine;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure; the body has no suspension
                // points and so runs straight through.
                ResultKt.throwOnFailure(result);
                // The captured progress value is written on the main dispatcher, because
                // LiveData.setValue is only allowed on the main thread.
                MutableLiveData<Integer> progressData = viewModelOf(BrowserFragment.this).progress;
                progressData.setValue(progress);
                return Unit.INSTANCE;
            }

            ProgressCoroutine(Continuation completion) {
                // The 2 is the arity of this Function2.
                super(2, completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Builds a new coroutine and runs its body at once.
                return ((ProgressCoroutine) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Reports may arrive off the main thread, so each one is delivered through its own
        // coroutine on the main dispatcher.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressCoroutine(null));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageStarted(WebView view, String url) {
        // A new page cancels everything left from the previous one: the snack bar is hidden and
        // the pending seven-second runnable is removed.
        this.snackBar.dismiss();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(getRunnable());
        }
        // Without a url or a WebView, only the cancellation above happens and the view model is
        // left untouched.
        if (url != null && view != null) {
            final BrowserViewModel viewModel = getViewModel();
            // Media found on the previous page is dropped, and the empty list brings the searching
            // hint back.
            viewModel.mediaList.setValue(CollectionsKt.emptyList());
            viewModel.pageTitle.setValue(view.getTitle());
            viewModel.pageUrl.setValue(url);
            // The navigation flags are read from the WebView at each page start.
            viewModel.canGoBack.setValue(view.canGoBack());
            viewModel.canGoForward.setValue(view.canGoForward());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        Handler handler = this.handler;
        if (handler != null) {
            // For example, a page that finishes at time t lets the runnable run at t plus 7
            // seconds, unless a page start, new media or onStop removes it first.
            handler.postDelayed(getRunnable(), 7000L);
        }

        if (view != null) {
            final BrowserViewModel viewModel = getViewModel();
            viewModel.pageTitle.setValue(view.getTitle());
            String title = view.getTitle();
            // The title is read again rather than reused, and the url and title are handed to
            // UpdateTitleCoroutine on the IO dispatcher, away from the main thread.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateTitleCoroutine(url, title, null));
        }
    }

    /**
     * Public constructor.
     */
    public BrowserFragment() {
        super();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Does nothing if no lookup has created the map yet.
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        // The map is created lazily on the first lookup.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A stored null also counts as a miss, so an id that is not in the layout is looked up
        // again on every call.
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // With no view, either before creation or after destruction, this returns null without
            // caching, so a later call still finds the view once it exists.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // The int id is autoboxed into an Integer key.
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public final CastViewModel getActivityViewModel() {
        // This delegate uses LazyThreadSafetyMode.NONE, so it must not be read for the first time
        // from two threads at once; the same holds for the view model getter below.
        return (CastViewModel) this.activityViewModelDelegate.getValue();
    }

    public final Runnable getRunnable() {
        // Uses the default synchronized lazy, so one instance exists even under concurrent first
        // reads, and the handler's post and remove calls rely on always getting that same object.
        return (Runnable) this.runnableDelegate.getValue();
    }

    public final BrowserViewModel getViewModel() {
        return (BrowserViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Creates the delayed runnable.
     */
    final class RunnableProvider extends Lambda<Runnable> implements Function0<Runnable> {

        @Override
        public Runnable invoke() {
            // The runnable holds the fragment, which is why onStop removes it from the handler.
            return new ShowRefreshSnackBarRunnable(BrowserFragment.this);
        }

        RunnableProvider() {
            // The 0 is the arity of this Function0.
            super(0);
        }
    }

    /**
     * Companion object for this class.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
