package app.browser;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ktvn.videocast.R;
import com.quarivio.castany.model.Media;

import java.util.List;

import o.p.q_2;

import app.cast.url.SingleEventLiveData;

public final class BrowserViewModel extends AndroidViewModel {
    public final q_2<String> pageTitle = new q_2();
    public final q_2<String> pageUrl = new q_2();
    public final q_2<String> searchHint;
    public final q_2<Boolean> searchFocused = new q_2(false);
    public final q_2<List<Media>> mediaList;
    /**
     * A fresh screen starts at full progress with loading and error hidden.
     */
    public final q_2<Integer> progress = new q_2(100);
    public final q_2<Boolean> loadingVisible = new q_2(false);
    public final q_2<Boolean> errorVisible = new q_2(false);
    /**
     * These carry one-shot signals. Listeners in this package post them with a null payload.
     */
    public final SingleEventLiveData<Boolean> reloadEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> clearSearchEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> bookmarkEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> downloadEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> searchSubmitEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Boolean> backEvent = new SingleEventLiveData();

    public BrowserViewModel(Application app) {
        super(app);
        // The application is required, and null throws before any field is set.
        if (app == null) {
            j.y.c.i.g("application");
            throw null;
        } else {
            this.searchHint = new q_2(app.getString(R.string.txt_searching));
            List empty = j.v.l_2.f;
            // mediaList starts non-null, so readers see the default rather than null until a real
            // list arrives.
            this.mediaList = new q_2(empty);
        }
    }
}
