package app.history.viewmodel;

public final class MediaLoadCallback extends k.e.b.c.d.c.r.d.a {
    public final LocalPlayerFragment fragment;

    /**
     * position is not stored.
     */
    public MediaLoadCallback(LocalPlayerFragment localPlayerFragment, long position) {
        this.fragment = localPlayerFragment;
    }

    /**
     * Any call reloads the fragment through onPlaybackError.
     */
    @Override
    public void a() {
        LocalPlayerFragment.onPlaybackError(fragment);
    }
}
