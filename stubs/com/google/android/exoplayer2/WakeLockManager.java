// Stand-in for ExoPlayer's WakeLockManager: stayAwake is whether the player asks to keep the
// device awake (no wake lock is taken here).
package com.google.android.exoplayer2;

public final class WakeLockManager {
    public boolean stayAwake;
}
