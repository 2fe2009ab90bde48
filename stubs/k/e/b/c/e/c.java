// Stand-in for Play services' GoogleApiAvailability (renamed k.e.b.c.e.c): d_4 is the shared
// instance; Play services always count as present here (c(...) gives 0, SUCCESS), so d(activity),
// which would prompt to install or update them, has nothing to do.
package k.e.b.c.e;

import android.app.Activity;
import android.content.Context;

public class c extends d {
    public static final c d_4 = new c();

    public int c(Context context, int minApkVersion) {
        return 0;
    }

    public void d(Activity activity) {
    }
}
