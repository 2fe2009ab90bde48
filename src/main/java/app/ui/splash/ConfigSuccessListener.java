package app.ui.splash;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.quarivio.castany.admob.AdmobConfig;

import java.io.IOException;
import java.io.StringWriter;

import ads.AdManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import app.common.platform.support.util.Helpers;

import androidx.preference.PreferenceManager;

/**
 * Success callback for the AdMob configuration document.
 */
public final class ConfigSuccessListener<TResult> implements OnSuccessListener {
    public final SplashFragment splashFragment;

    /**
     * Applies the AdMob configuration read from the snapshot
     * and caches it in the shared preferences.
     */
    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot snapshot = (DocumentSnapshot) result;

        // Parse the configuration data from snapshot
        DocumentSnapshot.ServerTimestampBehavior behavior = DocumentSnapshot.ServerTimestampBehavior.DEFAULT;
        // A missing document gives a default AdmobConfig. That default is still installed and
        // cached, replacing any stored config.
        AdmobConfig config = snapshot.toObject(AdmobConfig.class, behavior);
        if (config == null) {
            config = new AdmobConfig();
        }

        // Set the configuration in AdManager
        AdManager adManager = AdManager.Companion.getInstance();
        // Assigned before loadInterstitial is called, so the load starts with this config in
        // place.
        adManager.config = config;

        // Check if the config enables the ads
        // then load the interstitial ad
        if (config.enable) {
            adManager.loadInterstitial();
        }

        // Save the configuration data to shared preferences
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Helpers.application()).edit();
        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        try {
            // Serialised under the key AdmobConfigLoader reads back. An IOException is rethrown as
            // an unchecked exception.
            gson.toJson(config, AdmobConfig.class, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        editor.putString("admob_config", writer.toString());
        // apply() writes to disk asynchronously; reads through the same preferences see the value
        // at once.
        editor.apply();

        SplashFragment fragment = this.splashFragment;
        // Counts toward readiness whether or not ads are enabled.
        fragment.finishedStartupEvents++;
        SplashFragment.navigateToMainIfReady(fragment);
    }

    public ConfigSuccessListener(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }
}
