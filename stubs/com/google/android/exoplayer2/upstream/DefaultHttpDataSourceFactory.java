// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory: HTTP reading with a user agent (nothing is
// read here).
package com.google.android.exoplayer2.upstream;

import k.e.b.b.k1.l_2;

public final class DefaultHttpDataSourceFactory implements l_2.a {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
