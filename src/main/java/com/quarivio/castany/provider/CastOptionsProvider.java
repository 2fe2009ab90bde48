/*
 * Supplies the Cast framework with its options. getCastOptions first checks the compact-view
 * action indices against the action list. It then builds the notification options and media
 * options, which name ExpandedControllerActivity and pass WebImagePicker as a binder. Finally it
 * wraps these in CastOptions with an empty list of extra session providers.
 */
package com.quarivio.castany.provider;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.quarivio.castany.ui.activity.ExpandedControllerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class CastOptionsProvider implements OptionsProvider {
    public static final class WebImagePicker extends ImagePicker {
        @Override
        public WebImage onPickImage(MediaMetadata metadata, int type) {
            // Returns null when there is no metadata or it has no images.
            if (metadata == null || !metadata.hasImages()) {
                return null;
            }
            List<WebImage> images = metadata.getImages();
            return (images.size() == 1 || type == 0) ? images.get(0) : images.get(1);
        }
    }

    @Override
    public CastOptions getCastOptions(Context appContext) {
        List<String> optionalControllers = CollectionsKt.listOf(new String[]{"com.google.android.gms.cast.framework.action.SKIP_NEXT", "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING"});
        // Indices into optionalControllers for the compact notification view: 1 and 2 select
        // TOGGLE_PLAYBACK and STOP_CASTING.
        int[] compatController = new int[]{1, 2};
        NotificationOptions.Builder notificationOption = new NotificationOptions.Builder();

        int controllerSize = optionalControllers.size();
        // The two compact indices need at least two actions. The list holds three, so the
        // exception at the end is not reached with these values.
        if (2 <= controllerSize) {
            for (int i = 0; i < 2; i++) {
                // Each index must lie in [0, size - 1]. With three actions that range is [0, 2],
                // and both 1 and 2 pass.
                if (compatController[i] < 0 || compatController[i] >= controllerSize) {
                    throw new IllegalArgumentException(String.format(Locale.ROOT, "Index %d in compatActionIndices out of range: [0, %d]", compatController[i], controllerSize - 1));
                }
            }
            // Both the action list and the index array are copied into the builder, so later
            // changes to the locals do not reach it.
            notificationOption.actions = new ArrayList(optionalControllers);
            notificationOption.compatActionIndices = Arrays.copyOf(compatController, 2);

            // Tapping the notification opens ExpandedControllerActivity.
            notificationOption.targetActivityClassName = ExpandedControllerActivity.class.getName();
            NotificationOptions castMediaOptions = notificationOption.build();

            NotificationOptions defaultMediaNotificationOptions = new NotificationOptions.Builder().build();

            CastMediaOptions mediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", ExpandedControllerActivity.class.getName(), new WebImagePicker().binderInterface.asBinder(), castMediaOptions, false, true);

            ArrayList<String> additionalSessionProviders = new ArrayList<>();
            LaunchOptions launchOptions = new LaunchOptions();
            return new CastOptions("YOUR_CAST_APP_ID", additionalSessionProviders, false, launchOptions, true, mediaOptions, true, 0.05f, false);
        }
        throw new IllegalArgumentException(String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.", 2, controllerSize));
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        return null;
    }
}
