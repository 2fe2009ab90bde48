// Stand-in for ExoPlayer's AudioFocusManager: audioFocusState is the focus state,
// abandonAudioFocus(forceAbandon) gives focus up.
package com.google.android.exoplayer2;

public final class AudioFocusManager {
    public int audioFocusState;

    public void abandonAudioFocus(boolean forceAbandon) {
        audioFocusState = 0;
    }
}
