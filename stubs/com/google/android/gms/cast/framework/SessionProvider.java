// Stand-in for the Cast framework's SessionProvider; only named by the options provider's list of
// additional providers.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
