// Stand-in for ExoPlayer's DefaultTrackSelector; nothing is selected here.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
