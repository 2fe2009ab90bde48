package app.cast.url2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quarivio.castany.admob.AdmobConfig;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import k.e.b.d.e0.h;
import k.e.f.q_2;
import k.e.f.x.d;

import androidx.preference.PreferenceManager;

public final class AdmobConfigLoader {
    /**
     * Reads the AdmobConfig stored as JSON under "admob_config". A missing or empty value yields a
     * new default AdmobConfig.
     */
    public static final AdmobConfig loadAdmobConfig() {
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(h.E());
        Gson gson = new Gson();
        String admobJsonConfig = sf.getString("admob_config", "");
        Object parsed = null;
        if (admobJsonConfig != null) {
            StringReader stringReader = new StringReader(admobJsonConfig);
            k.e.f.x.a reader = new k.e.f.x.a(stringReader);
            boolean gsonLenient = gson.newJsonReader(stringReader).isLenient();
            reader.setLenient(gsonLenient);
            boolean isEmpty = true;
            // The flag is forced true only for this read; the finally block restores the Gson
            // value.
            reader.setLenient(true);
            try {
                reader.v0();
                // This is set only after the first token is peeked. An EOF on an empty string is
                // swallowed, but an EOF inside a document is rethrown.
                isEmpty = false;
                parsed = gson.getAdapter(AdmobConfig.class).read(reader);
            } catch (EOFException e) {
                // An empty document yields no config
                if (!isEmpty) {
                    throw new q_2(e);
                }
            } catch (IllegalStateException e) {
                throw new q_2(e);
            } catch (IOException e) {
                throw new q_2(e);
            } finally {
                reader.setLenient(gsonLenient);
            }
            if (parsed != null) {
                try {
                    // Any token after the parsed object fails the load, so trailing text after the
                    // JSON is rejected.
                    if (reader.v0() != k.e.f.x.b.END_DOCUMENT) {
                        throw new k.e.f.j_2("JSON document was not fully consumed.");
                    }
                } catch (d e) {
                    throw new q_2(e);
                } catch (IOException e) {
                    throw new k.e.f.j_2(e);
                }
            }
        }
        AdmobConfig config = (AdmobConfig) parsed;
        return config == null ? new AdmobConfig() : config;
    }
}
