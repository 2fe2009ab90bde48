// Stand-in for ExoPlayer's CacheDataSourceFactory: reads through a cache, falling back to the
// upstream factory.
package com.google.android.exoplayer2.upstream.cache;

import k.e.b.b.k1.l_2;

public final class CacheDataSourceFactory implements l_2.a {
    public final Cache cache;
    public final l_2.a upstreamFactory;

    public CacheDataSourceFactory(Cache cache, l_2.a upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}
