/*
 * Decides where playback happens each time the activity's cast session value changes. When a
 * session is connected or connecting, it takes the local player's position, or 0 without a player.
 * It then registers a MediaLoadCallback on the session's RemoteMediaClient and asks that client to
 * load the fragment's mediaInfo from that position with autoplay on. In every other case,
 * including a null session, it seeks the local player to the fragment's saved playbackPosition and
 * sets it to play when ready. The observer only reads the fragment's player, mediaInfo and
 * playbackPosition and never writes them.
 */
package app.history.viewmodel;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import androidx.lifecycle.Observer;

/**
 * Hands playback to the Cast session when it is connected or connecting. Otherwise, including for a null
 * session, local playback resumes.
 */
public final class CastSessionObserver<T> implements Observer {
    /**
     * Source of the player, media and saved position read on every change; the fragment registers
     * this observer in its onViewCreated.
     */
    public final LocalPlayerFragment fragment;

    public CastSessionObserver(LocalPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // A null value makes both session checks false, so it goes to the local-playback branch.
        CastSession session = (CastSession) value;
        if (session != null && session.isConnected() || session != null && session.isConnecting()) {
            SimpleExoPlayer player = this.fragment.player;
            // The live local position becomes the receiver's start point, so casting picks up
            // where the local player stood.
            long currentPosition = player != null
                ? player.getCurrentPosition()
                : 0;
            if (session != null) {
                RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    // The callback is registered before load is called, so it is already in place
                    // for status updates caused by this load.
                    MediaLoadCallback callback = new MediaLoadCallback(this.fragment, currentPosition);
                    remoteMediaClient.registerCallback(callback);
                }
                if (remoteMediaClient != null) {
                    // The request carries the fragment's mediaInfo, autoplay true, start time
                    // currentPosition and rate 1.0. The other fields are left null or 0.
                    remoteMediaClient.load(new MediaLoadRequestData(
                        this.fragment.mediaInfo,
                        null, true, currentPosition,
                        1.0, null,
                        null, null, null, null,
                        null, 0L
                    ));
                }
            }
        } else {
            // This is the value releasePlayer last saved or onCreate restored, not the live player
            // position.
            long position = this.fragment.playbackPosition;
            SimpleExoPlayer player = this.fragment.player;
            if (player != null) {
                player.seekTo(player.getCurrentWindowIndex(), position);
            }
            SimpleExoPlayer startingPlayer = this.fragment.player;
            if (startingPlayer != null) {
                startingPlayer.setPlayWhenReady(true);
            }
        }
    }
}
