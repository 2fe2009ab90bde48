// Stand-in for ExoPlayer's DefaultDataSourceFactory (renamed k.e.b.b.k1.s_2): local, asset and
// content URIs, and the given (HTTP) factory for the rest.
package k.e.b.b.k1;

import android.content.Context;

public final class s_2 implements l_2.a {
    public final Context context;
    public final l_2.a baseFactory;

    public s_2(Context context, l_2.a baseFactory) {
        this.context = context;
        this.baseFactory = baseFactory;
    }
}
