// Stand-in for ExoPlayer's DataSource; Factory is what media sources read through (nothing is
// read here).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
