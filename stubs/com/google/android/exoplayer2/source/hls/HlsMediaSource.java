// Stand-in for ExoPlayer's HlsMediaSource: an HLS (.m3u8) stream, built from the fields of its
// Factory (its data source factory, load error policy, playlist tracker factory, ...).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class HlsMediaSource extends MediaSource {
    public HlsMediaSource(Uri uri, DefaultHlsDataSourceFactory dataSourceFactory, Object extractorFactory, Object compositeSequenceableLoaderFactory,
                          Object drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistTracker playlistTracker,
                          boolean allowChunklessPreparation, int metadataType, boolean useSessionKeys, Object tag, Object extra) {
        // Keeps only the URI and the HLS data source factory; every other argument, including the
        // playlist tracker, is ignored.
        super(uri, dataSourceFactory);
    }

    /**
     * Unlike the library's Factory, this one has no setters and no createMediaSource.
     */
    public static final class Factory {
        public final DefaultHlsDataSourceFactory hlsDataSourceFactory;
        public Object extractorFactory;
        public Object playlistParserFactory;
        // No playlist tracker is needed here.
        public final HlsPlaylistTracker.Factory playlistTrackerFactory = (dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory) -> null;
        public Object compositeSequenceableLoaderFactory;
        public Object drmSessionManager;
        public LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        public int metadataType = 1;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.hlsDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
        }
    }
}
