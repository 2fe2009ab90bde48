// Stand-in for the Cast framework's SessionManagerListener under its real name; the callbacks are
// declared on the renamed k.e.b.c.d.c.p_2.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> extends k.e.b.c.d.c.p_2<T> {
}
