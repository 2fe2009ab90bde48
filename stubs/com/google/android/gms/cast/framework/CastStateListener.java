// Stand-in for the Cast framework's CastStateListener under its real name; the callback is
// declared on the renamed k.e.b.c.d.c.d.
package com.google.android.gms.cast.framework;

public interface CastStateListener extends k.e.b.c.d.c.d {
}
