// Stand-in for ExoPlayer's HlsDataSourceFactory (renamed k.e.b.b.g1.e0.i): the data source factory
// an HLS source reads playlists and segments through.
package k.e.b.b.g1.e0;

import k.e.b.b.k1.l_2;

public final class i {
    public final l_2.a a;

    public i(l_2.a dataSourceFactory) {
        this.a = dataSourceFactory;
    }
}
