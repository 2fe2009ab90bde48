// Stand-in for the Cast framework's Session: the base type session listeners receive, connected or
// connecting.
package com.google.android.gms.cast.framework;

public abstract class Session {
    public boolean connected;
    public boolean connecting;

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
