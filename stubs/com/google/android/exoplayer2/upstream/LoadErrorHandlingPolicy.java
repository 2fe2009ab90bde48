// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.
package com.google.android.exoplayer2.upstream;

public interface LoadErrorHandlingPolicy {
}
