// Stand-in for ExoPlayer's DefaultLoadControl.
package com.google.android.exoplayer2;

public final class DefaultLoadControl {
}
