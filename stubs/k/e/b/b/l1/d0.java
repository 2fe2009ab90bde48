// Stand-in for ExoPlayer's Util (renamed k.e.b.b.l1.d0): a_5 the SDK level, e_3 the device
// description for logs.
package k.e.b.b.l1;

import android.os.Build;

public final class d0 {
    public static final int a_5 = Build.VERSION.SDK_INT;
    public static final String e_3 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a_5;
}
