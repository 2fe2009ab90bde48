// Stand-in for ExoPlayer's Cache: a store of downloaded media.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
