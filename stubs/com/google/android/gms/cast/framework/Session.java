// Stand-in for the Cast framework's Session: the base type session listeners receive.
package com.google.android.gms.cast.framework;

public abstract class Session {
}
