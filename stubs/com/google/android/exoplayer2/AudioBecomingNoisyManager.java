// Stand-in for ExoPlayer's AudioBecomingNoisyManager: context, its receiver and whether that is
// registered (never, here).
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class AudioBecomingNoisyManager {
    public final Context context;
    public BroadcastReceiver receiver;
    public boolean receiverRegistered;

    AudioBecomingNoisyManager(Context context) {
        this.context = context;
    }
}
