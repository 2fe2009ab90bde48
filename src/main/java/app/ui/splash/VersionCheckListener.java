package app.ui.splash;

import android.content.Context;
import android.content.SharedPreferences;


import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.ktvn.videocast.R;

import app.cast.url.DismissCallbackListener;
import app.cast.url.OpenMarketClickListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import app.common.platform.support.util.Helpers;

/**
 * Success callback for the version lookup. It stores "accept_version", then either shows the
 * update dialog or counts toward the splash being ready.
 */
public final class VersionCheckListener<TResult> implements OnSuccessListener {
    public final SplashFragment splashFragment;

    /**
     * Reads the accepted version from the snapshot, stores it and either
     * asks for an update or continues the splash flow.
     */
    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot snapshot = (DocumentSnapshot) result;

        // Get the version from the snapshot, or use a default value
        FieldPath acceptPath = FieldPath.of("accept");
        DocumentSnapshot.ServerTimestampBehavior behavior = DocumentSnapshot.ServerTimestampBehavior.DEFAULT;
        Object accept = snapshot.get(acceptPath, behavior);
        // Only a Long counts. A missing document, a missing field, or a value of another type such
        // as a double 9.0 falls back to 1, which never asks for an update.
        Long acceptLong = (Long) (accept instanceof Long ? accept : null);
        long version;
        if (acceptLong != null) {
            version = acceptLong;
        } else {
            version = 1L;
        }

        // Save the version to the shared preferences
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Helpers.application()).edit();
        // Stored before the comparison, so the version is kept even when the update dialog
        // follows.
        editor.putLong("accept_version", version);
        editor.apply();

        // Versions above 8 require an update
        if (8 < version) {
            // Show a dialog to update
            Context context = this.splashFragment.getContext();
            // Without a context neither the dialog nor navigation happens, so the splash flow
            // stops here.
            if (context != null) {
                FinishAppAction finishAppAction = new FinishAppAction(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.new_version_is_available);
                builder.setPositiveButton(R.string.btn_ok, new OpenMarketClickListener(context));
                builder.setCancelable(false);
                DismissCallbackListener dismissListener = new DismissCallbackListener(finishAppAction);
                builder.setOnDismissListener(dismissListener);
                builder.create().show();
            }
        } else {
            SplashFragment fragment = this.splashFragment;
            // This branch and ConfigSuccessListener both increment finishedStartupEvents before
            // navigateToMainIfReady. The update branch never increments it.
            fragment.finishedStartupEvents++;
            SplashFragment.navigateToMainIfReady(fragment);
        }
    }

    public VersionCheckListener(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }
}
