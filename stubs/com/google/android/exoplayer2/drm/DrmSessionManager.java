// Stand-in for ExoPlayer's DrmSessionManager; DUMMY is the no-DRM manager.
package com.google.android.exoplayer2.drm;

public class DrmSessionManager<T extends ExoMediaCrypto> {
    public static final DrmSessionManager<ExoMediaCrypto> DUMMY = new DrmSessionManager<>();
}
