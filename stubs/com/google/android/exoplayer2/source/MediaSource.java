// Stand-in for ExoPlayer's MediaSource: what a player plays, here just the URI and the data source
// factory; addEventListener and removeEventListener take the player's event listener.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public abstract class MediaSource {
    public final Uri uri;
    public final Object dataSourceFactory;

    protected MediaSource(Uri uri, Object dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void addEventListener(Handler handler, AnalyticsCollector listener) {
    }

    public void removeEventListener(AnalyticsCollector listener) {
    }
}
