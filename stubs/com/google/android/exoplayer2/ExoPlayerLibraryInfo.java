// Stand-in for ExoPlayer's ExoPlayerLibraryInfo: registeredModules() names the registered modules.
package com.google.android.exoplayer2;

public final class ExoPlayerLibraryInfo {
    public static String registeredModules() {
        return "goog.exo.core";
    }
}
