// Stand-in for the Cast framework's OptionsProvider: getCastOptions gives the CastOptions,
// getAdditionalSessionProviders the additional session providers.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context appContext);

    List<SessionProvider> getAdditionalSessionProviders(Context appContext);
}
