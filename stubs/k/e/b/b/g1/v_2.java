// Stand-in for ExoPlayer's ProgressiveMediaSource (renamed k.e.b.b.g1.v_2): a plain media file.
package k.e.b.b.g1;

import android.net.Uri;

import k.e.b.b.c1.l_2;
import k.e.b.b.c1.n_2;
import k.e.b.b.d1.f;

public final class v_2 extends s_2 {
    public v_2(Uri uri, k.e.b.b.k1.l_2.a dataSourceFactory, f extractorsFactory, l_2<n_2> drmSessionManager,
               k.e.b.b.k1.y loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        super(uri, dataSourceFactory);
    }
}
