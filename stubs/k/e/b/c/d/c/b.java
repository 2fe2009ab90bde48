// Stand-in for the Cast framework's CastContext (renamed k.e.b.c.d.c.b). d(context) gives the shared
// instance; like the real one it builds its CastOptions through the OptionsProvider class named by
// the manifest meta-data OPTIONS_PROVIDER_CLASS_NAME. b() and c are its SessionManager.
package k.e.b.c.d.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.cast.framework.CastOptions;

public class b {
    public static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static b instance;

    public final Context context;
    public final CastOptions options;
    public final o_2 c;

    b(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
        this.c = new o_2(context, options);
    }

    /** One instance per application (a new application, as in a new test, gets a new one). */
    public static b d(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            e provider;
            try {
                Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER_KEY);
                if (name == null) {
                    throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be"
                            + " provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_KEY + ".");
                }
                provider = (e) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException ex) {
                throw new IllegalStateException("Failed to initialize CastContext.", ex);
            }
            instance = new b(app, provider.b(app));
        }
        return instance;
    }

    public o_2 b() {
        return c;
    }
}
