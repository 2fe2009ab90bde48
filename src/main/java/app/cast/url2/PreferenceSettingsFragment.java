package app.cast.url2;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.ktvn.videocast.R;

/**
 * The preference list of the settings screen (hosted by fragment_setting): custom homepage, home
 * button, cast controller and clearing the browser cache, stored in the default preferences.
 */
public final class PreferenceSettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
