// Stand-in for the Cast framework's CastMediaOptions: the media notification settings and the
// expanded controller activity the notification opens.
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;

public class CastMediaOptions {
    public final String mediaIntentReceiverClassName;
    public final String expandedControllerActivityClassName;
    public final IBinder imagePicker;
    public final NotificationOptions notificationOptions;

    /**
     * Both boolean arguments are dropped here, while the Cast framework's class keeps them.
     */
    public CastMediaOptions(String mediaIntentReceiverClassName, String expandedControllerActivityClassName, IBinder imagePicker,
                            NotificationOptions notificationOptions, boolean disableRemoteControlNotification, boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
    }
}
