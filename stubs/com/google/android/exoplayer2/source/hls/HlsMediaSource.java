// Stand-in for ExoPlayer's HlsMediaSource: an HLS (.m3u8) stream, built from the fields of its
// Factory (a data source factory, g load error policy, d playlist tracker factory, ...).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import k.e.b.b.g1.e0.i;
import k.e.b.b.k1.l_2;
import k.e.b.b.k1.y;

public final class HlsMediaSource extends k.e.b.b.g1.s_2 {
    public HlsMediaSource(Uri uri, i dataSourceFactory, Object extractorFactory, Object compositeSequenceableLoaderFactory,
                          Object drmSessionManager, y loadErrorHandlingPolicy, Object playlistTracker,
                          boolean allowChunklessPreparation, int metadataType, boolean useSessionKeys, Object tag, Object extra) {
        super(uri, dataSourceFactory);
    }

    public static final class Factory {
        public final i a;
        public Object b;
        public Object c_3;
        public final Trackers d = new Trackers();
        public Object e;
        public Object f;
        public y g = new k.e.b.b.k1.v_2();
        public int h = 1;

        public Factory(l_2.a dataSourceFactory) {
            this.a = new i(dataSourceFactory);
        }
    }

    /** The playlist tracker factory: a(...) makes the tracker (none is needed here). */
    public static final class Trackers {
        public Object a(i dataSourceFactory, y loadErrorHandlingPolicy, Object playlistParserFactory) {
            return null;
        }
    }
}
