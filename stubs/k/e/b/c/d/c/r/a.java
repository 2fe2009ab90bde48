// Stand-in for the Cast framework's ImagePicker (renamed k.e.b.c.d.c.r.a): a(metadata, type) picks
// the image for a use; field a is its binder side, passed in CastMediaOptions.
package k.e.b.c.d.c.r;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public abstract class a {
    private final Binder binder = new Binder();
    public final IInterface a = new IInterface() {
        @Override
        public IBinder asBinder() {
            return binder;
        }
    };

    public abstract WebImage a(MediaMetadata metadata, int type);
}
