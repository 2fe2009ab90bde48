package app.ui.splash;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.quarivio.castany.admob.AdmobConfig;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import ads.AdManager;
import k.e.b.c.n.e;
import k.e.b.d.e0.h;
import k.e.d.n.f;
import k.e.d.n.g;
import k.e.d.n.k_2;
import k.e.d.n.y;

import androidx.preference.PreferenceManager;

/**
 * Success callback for the AdMob configuration document.
 */
public final class ConfigSuccessListener<TResult> implements e {
    public final SplashFragment activity;

    /**
     * Applies the AdMob configuration read from the snapshot
     * and caches it in the shared preferences.
     */
    @Override
    public void onSuccess(Object result) {
        g snapshot = (g) result;
        Object parsed = null;

        // Parse the configuration data from snapshot
        g.a behavior = g.a.i;
        h.W(AdmobConfig.class, "Provided POJO type must not be null.");
        h.W(behavior, "Provided serverTimestampBehavior value must not be null.");
        h.W(behavior, "Provided serverTimestampBehavior value must not be null.");
        k_2 firestore = snapshot.a_5;
        y valueReader = new y(firestore, firestore.f.d, behavior);
        k.e.d.n.c0.d document = snapshot.c;
        Map<String, Object> data;
        if (document == null) {
            data = null;
        } else {
            data = valueReader.a(document.d_4.c());
        }
        // A missing document gives a default AdmobConfig. That default is still installed and
        // cached, replacing any stored config.
        if (data != null) {
            Class<AdmobConfig> configClass = AdmobConfig.class;
            f reference = new f(snapshot.b, snapshot.a_5);
            parsed = k.e.d.n.f0.k_2.c(data, configClass, new k.e.d.n.f0.k_2.b(k.e.d.n.f0.k_2.c.d, reference));
        }
        AdmobConfig config = (AdmobConfig) parsed;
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
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(h.E()).edit();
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

        SplashFragment fragment = this.activity;
        // Counts toward readiness whether or not ads are enabled.
        fragment.retryCount++;
        SplashFragment.navigateToMainIfReady(fragment);
    }

    public ConfigSuccessListener(SplashFragment activity) {
        this.activity = activity;
    }
}
