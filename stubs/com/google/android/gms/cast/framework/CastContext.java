// Stand-in for the Cast framework's CastContext. getSharedInstance(context) gives the shared
// instance; like the real one it builds its CastOptions through the OptionsProvider class named by
// the manifest meta-data OPTIONS_PROVIDER_CLASS_NAME. getSessionManager() gives its SessionManager,
// which also keeps the cast state listeners.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext instance;

    public final Context context;
    public final CastOptions options;
    private final SessionManager sessionManager;

    CastContext(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
        this.sessionManager = new SessionManager(context, options);
    }

    /** One instance per application (a new application, as in a new test, gets a new one). */
    public static CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            OptionsProvider provider;
            try {
                Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
                if (name == null) {
                    throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be"
                            + " provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
                }
                provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException ex) {
                throw new IllegalStateException("Failed to initialize CastContext.", ex);
            }
            instance = new CastContext(app, provider.getCastOptions(app));
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        Preconditions.checkNotNull(listener);
        sessionManager.stateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        sessionManager.stateListeners.remove(listener);
    }
}
