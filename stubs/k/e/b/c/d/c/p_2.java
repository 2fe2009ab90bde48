// Stand-in for the Cast framework's SessionManagerListener (renamed k.e.b.c.d.c.p_2). The renamed
// callbacks: n starting, h started, j start failed, e resuming, onSessionResumed, m resume failed,
// o ending, f ended, d suspended.
package k.e.b.c.d.c;

import com.google.android.gms.cast.framework.Session;

public interface p_2<T extends Session> {
    void n(T session);

    void h(T session, String sessionId);

    void j(T session, int error);

    void e(T session, String sessionId);

    void onSessionResumed(T session, boolean wasSuspended);

    void m(T session, int error);

    void o(T session);

    void f(T session, int error);

    void d(T session, int reason);
}
