// Stand-in for the Cast framework's session-manager service interface (renamed k.e.b.c.d.c.p0):
// l7 adds and b1 removes a wrapped CastStateListener.
package k.e.b.c.d.c;

import android.os.RemoteException;

public interface p0 {
    void l7(b0 listener) throws RemoteException;

    void b1(b0 listener) throws RemoteException;
}
