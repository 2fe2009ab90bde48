package o.w;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * androidx.preference's PreferenceManager under its shortened name (o.w.j_2):
 * a = getDefaultSharedPreferences.
 */
public final class j_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
