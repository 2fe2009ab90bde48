// Stand-in for the Cast framework's CastSession under its real name: a() = connected,
// b() = connecting. The sessions the stand-in SessionManager makes are its renamed subclass
// k.e.b.c.d.c.c, which adds the device and the RemoteMediaClient.
package com.google.android.gms.cast.framework;

public abstract class CastSession extends Session {
    public boolean connected;
    public boolean connecting;

    public boolean a() {
        return connected;
    }

    public boolean b() {
        return connecting;
    }
}
