/*
 * Restores the AdMob configuration stored as JSON under "admob_config" in the default shared
 * preferences. It parses the string with Gson's AdmobConfig adapter and then checks that nothing
 * follows the parsed value. When nothing is stored or the JSON is empty, it returns a default
 * AdmobConfig instead.
 */
package app.cast.url2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.quarivio.castany.admob.AdmobConfig;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import app.common.platform.support.util.Helpers;

import androidx.preference.PreferenceManager;

public final class AdmobConfigLoader {
    public static final AdmobConfig loadAdmobConfig() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Helpers.application());
        Gson gson = new Gson();
        String admobJsonConfig = prefs.getString("admob_config", "");
        Object parsed = null;
        // getString falls back to an empty string, so a missing key still runs the parse below on
        // empty input.
        if (admobJsonConfig != null) {
            StringReader stringReader = new StringReader(admobJsonConfig);
            JsonReader reader = new JsonReader(stringReader);
            boolean gsonLenient = gson.newJsonReader(stringReader).isLenient();
            reader.setLenient(gsonLenient);
            // Stays true only if peek reaches end of input before any token, which separates an
            // empty document from a truncated one.
            boolean isEmpty = true;
            // Reading is lenient, and the finally block restores the leniency taken from Gson's
            // own reader.
            reader.setLenient(true);
            try {
                reader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(AdmobConfig.class).read(reader);
            } catch (EOFException e) {
                // An empty document yields no config
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } finally {
                reader.setLenient(gsonLenient);
            }
            // A second top-level value, as in "{}{}", makes this check throw instead of returning
            // the first object.
            if (parsed != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        AdmobConfig config = (AdmobConfig) parsed;
        // Empty input or a JSON null leaves parsed null, which becomes a default config, so
        // callers never receive null.
        return config == null ? new AdmobConfig() : config;
    }
}
