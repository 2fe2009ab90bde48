// Stand-in for ExoPlayer's SystemHandlerWrapper: the playback thread's message handler.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }
}
