// Stand-in for the Cast SDK's MediaLoadRequestData: one load request for a receiver (media,
// autoplay, start position, playback rate); the rest of the real request is accepted and dropped.
package com.google.android.gms.cast;

public final class MediaLoadRequestData {
    public final MediaInfo mediaInfo;
    public final Boolean autoplay;
    public final long currentTime;
    public final double playbackRate;

    public MediaLoadRequestData(MediaInfo mediaInfo, Object queueData, Boolean autoplay, long currentTime,
                                double playbackRate, long[] activeTrackIds, Object customData, String credentials,
                                String credentialsType, String atvCredentials, String atvCredentialsType, long requestId) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
    }
}
