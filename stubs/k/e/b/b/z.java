// Stand-in for ExoPlayer's DefaultRenderersFactory (renamed k.e.b.b.z).
package k.e.b.b;

import android.content.Context;

public final class z {
    public z(Context context) {
    }
}
