/*
 * Plays each new MediaInfo on the Cast device when the stored session is connecting or connected,
 * and otherwise in a LocalPlayerFragment swapped into the main container.
 */
package app.ui.observers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.ktvn.videocast.R;
import com.quarivio.castany.ui.activity.MainActivity;

import app.history.viewmodel.LocalPlayerFragment;

import app.common.platform.support.util.Helpers;

import kotlin.collections.EmptyList;

public final class MediaInfoObserver<T> implements Observer {
    public final MainActivity activity;

    public MediaInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        MediaInfo mediaInfo = (MediaInfo) value;
        // A null value is ignored.
        if (mediaInfo == null) return;
        CastSession currentSession = activity.getViewModel().castSession.getValue();
        // With no session, or a session that is neither connecting nor connected, playback falls
        // to the local player.
        if ((currentSession != null && currentSession.isConnecting()) ||
                (currentSession != null && currentSession.isConnected())) {
            activity.loadMedia(currentSession, mediaInfo, 0);
        } else {
            Fragment fragment = new LocalPlayerFragment();
            Bundle bundle = new Bundle();
            // The media travels in the fragment's arguments under the key "media", so it survives
            // re-creation of the fragment.
            bundle.putParcelable("media", mediaInfo);
            fragment.setArguments(bundle);
            // EmptyList passes no shared element transitions.
            Helpers.replaceFragment(activity, fragment, R.id.container, LocalPlayerFragment.TAG, true, EmptyList.INSTANCE);
        }
    }
}
