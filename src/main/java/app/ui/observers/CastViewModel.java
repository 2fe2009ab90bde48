/*
 * Holds the activity-wide LiveData state shared by the activity, its fragments and the session
 * listener: the Cast session and its loading flag, media to play, a URL to open, UI switches read
 * from preferences, and one-off events.
 */
package app.ui.observers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.ktvn.videocast.R;

import app.ui.base.ActivityViewModel;
import app.cast.url.SingleEventLiveData;

import app.common.platform.support.util.Helpers;

import kotlin.jvm.internal.Intrinsics;


public final class CastViewModel extends ActivityViewModel {
    /**
     * Starts false; CastSessionListener sets it true on connect and false on end.
     */
    public final MutableLiveData<Boolean> isCastLoading = new MutableLiveData<>(false);

    /**
     * This field, castSession, mediaInfo, urlToOpen and isCastConnected start with no value, so
     * getValue returns null until they are first set.
     */
    public final MutableLiveData<Integer> castState = new MutableLiveData<>();

    public final MutableLiveData<CastSession> castSession = new MutableLiveData<>();

    public final MutableLiveData<MediaInfo> mediaInfo = new MutableLiveData<>();

    /**
     * Read once from the default shared preferences when the view model is built, defaulting to
     * true if the key is absent; a later preference change reaches it only if some code sets the
     * value.
     */
    public final MutableLiveData<Boolean> showHomeButton = new MutableLiveData<>(PreferenceManager.getDefaultSharedPreferences(Helpers.application())
            .getBoolean(Helpers.getString(R.string.preference_key_show_home_button), true));

    /**
     * Same rule as above, but defaulting to false.
     */
    public final MutableLiveData<Boolean> showCastController = new MutableLiveData<>(PreferenceManager.getDefaultSharedPreferences(Helpers.application())
            .getBoolean(Helpers.getString(R.string.preference_key_show_cast_controller), false));

    public final SingleEventLiveData<Boolean> homeEvent = new SingleEventLiveData<>();

    public final SingleEventLiveData<Boolean> castEvent = new SingleEventLiveData<>();

    public final SingleEventLiveData<Boolean> reloadEvent = new SingleEventLiveData<>();

    /**
     * BookmarkFragment sets the picked bookmark's URL here before going back.
     */
    public final MutableLiveData<String> urlToOpen = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isCastConnected = new MutableLiveData<>();

    public final SingleEventLiveData<Boolean> closeEvent = new SingleEventLiveData<>();

    /**
     * The null check runs only after super has already received the application.
     */
    public CastViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }
    }
}
