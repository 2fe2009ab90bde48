/*
 * Reacts to Cast media status for a fragment: each status update from the RemoteMediaClient it is
 * registered on calls LocalPlayerFragment.onPlaybackError for that fragment.
 */
package app.history.viewmodel;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class MediaLoadCallback extends RemoteMediaClient.Callback {
    public final LocalPlayerFragment fragment;

    public MediaLoadCallback(LocalPlayerFragment fragment, long position) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusUpdated() {
        LocalPlayerFragment.onPlaybackError(fragment);
    }
}
