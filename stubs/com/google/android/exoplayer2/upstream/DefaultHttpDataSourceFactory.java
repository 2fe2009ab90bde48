// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory: HTTP reading with a user agent (nothing is
// read here).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
