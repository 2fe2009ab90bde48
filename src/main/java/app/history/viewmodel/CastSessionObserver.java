package app.history.viewmodel;

import com.google.android.gms.cast.MediaLoadRequestData;

import k.e.b.b.v0;

import com.google.android.gms.common.internal.Preconditions;
import androidx.lifecycle.Observer;

/**
 * Hands playback to the Cast session when it passes a() or b(). Otherwise, including for a null
 * session, local playback resumes.
 */
public final class CastSessionObserver<T> implements Observer {
    public final LocalPlayerFragment fragment;

    public CastSessionObserver(LocalPlayerFragment localPlayerFragment) {
        this.fragment = localPlayerFragment;
    }

    @Override
    public void onChanged(Object t) {
        k.e.b.c.d.c.c session = (k.e.b.c.d.c.c) t;
        if (session != null && session.a() || session != null && session.b()) {
            v0 player = this.fragment.player;
            // Reads the live player position rather than playbackPosition. With no local player
            // the remote load starts at 0.
            long currentPosition = player != null
                ? player.C()
                : 0;
            if (session != null) {
                k.e.b.c.d.c.r.d remoteMediaClient = session.f();
                if (remoteMediaClient != null) {
                    // The callback is registered before the load request, so a failed load reloads
                    // local playback.
                    MediaLoadCallback callback = new MediaLoadCallback(this.fragment, currentPosition);
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    remoteMediaClient.h.add(callback);
                }
                if (remoteMediaClient != null) {
                    remoteMediaClient.p(new MediaLoadRequestData(
                        this.fragment.mediaInfo,
                        null, true, currentPosition,
                        1.0, null,
                        null, null, null, null,
                        null, 0L
                    ));
                }
            }
        } else {
            // playbackPosition changes only on release, so this seeks to the last release point,
            // not to where the remote stopped.
            long position = this.fragment.playbackPosition;
            v0 player = this.fragment.player;
            if (player != null) {
                player.d(player.m(), position);
            }
            v0 player2 = this.fragment.player;
            if (player2 != null) {
                player2.n(true);
            }
        }
    }
}
