/*
 * Holds the browser screen's state as LiveData fields that views and observers read and write:
 * page title and URL, search hint and focus, found media, load progress and back/forward flags.
 * Separate SingleEventLiveData fields carry one-shot signals such as reload, back, forward, search
 * submit and show-media-list requests. The constructor fills the two fields that need the
 * Application: the hint string and an empty media list.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ktvn.videocast.R;
import com.quarivio.castany.model.Media;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.cast.url.SingleEventLiveData;
import kotlin.collections.CollectionsKt;

public final class BrowserViewModel extends AndroidViewModel {
    public final MutableLiveData<String> pageTitle = new MutableLiveData();
    public final MutableLiveData<String> pageUrl = new MutableLiveData();
    public final MutableLiveData<String> searchHint;
    public final MutableLiveData<Boolean> searchFocused = new MutableLiveData(false);
    public final MutableLiveData<List<Media>> mediaList;
    /**
     * Progress starts at 100 rather than 0, before any page has loaded.
     */
    public final MutableLiveData<Integer> progress = new MutableLiveData(100);
    public final MutableLiveData<Boolean> canGoBack = new MutableLiveData(false);
    public final MutableLiveData<Boolean> canGoForward = new MutableLiveData(false);
    public final SingleEventLiveData<Boolean> reloadEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> snackBarRefreshEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> goBackEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> goForwardEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> searchSubmitEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> showMediaListEvent = new SingleEventLiveData();

    public BrowserViewModel(Application app) {
        super(app);
        if (app == null) {
            Intrinsics.checkParameterIsNotNull(app, "application");
            throw null;
        } else {
            this.searchHint = new MutableLiveData(app.getString(R.string.txt_searching));
            // Starting with an empty list instead of null matters to readers such as
            // ShowRefreshSnackBarRunnable, which shows its bar only for a non-null empty list.
            List empty = CollectionsKt.emptyList();
            this.mediaList = new MutableLiveData(empty);
        }
    }
}
