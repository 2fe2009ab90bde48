// Stand-in for ExoPlayer's DefaultBandwidthMeter: getSingletonInstance(context) is the shared
// instance. Nothing is measured here.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public final class DefaultBandwidthMeter {
    private static DefaultBandwidthMeter singletonInstance;

    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (singletonInstance == null) singletonInstance = new DefaultBandwidthMeter();
        return singletonInstance;
    }

    public void removeEventListener(AnalyticsCollector eventListener) {
    }
}
