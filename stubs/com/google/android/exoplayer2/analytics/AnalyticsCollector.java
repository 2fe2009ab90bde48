// Stand-in for ExoPlayer's AnalyticsCollector: mediaPeriodQueueTracker tracks the media periods
// (each a MediaPeriodInfo); onMediaPeriodReleased drops one. Nothing is collected here.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.Clock;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector {
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();

    public AnalyticsCollector(Clock clock) {
    }

    public void onMediaPeriodReleased(int windowIndex, Object mediaPeriodId) {
        mediaPeriodQueueTracker.mediaPeriodInfoQueue.removeIf(info -> info.mediaPeriodId == mediaPeriodId);
    }

    public static final class MediaPeriodQueueTracker {
        public final List<MediaPeriodInfo> mediaPeriodInfoQueue = new ArrayList<>();
    }

    public static final class MediaPeriodInfo {
        public int windowIndex;
        public Object mediaPeriodId;
    }
}
