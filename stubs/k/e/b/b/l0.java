// Stand-in for ExoPlayer's PlaybackInfo (renamed k.e.b.b.l0): e is the playback state
// (1 idle, 2 buffering, 3 ready, 4 ended).
package k.e.b.b;

public final class l0 {
    public final int e;

    public l0(int playbackState) {
        this.e = playbackState;
    }
}
