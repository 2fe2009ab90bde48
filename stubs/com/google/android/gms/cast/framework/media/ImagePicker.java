// Stand-in for the Cast framework's ImagePicker: onPickImage(metadata, type) picks the image for a
// use; binderInterface is its binder side, passed in CastMediaOptions.
package com.google.android.gms.cast.framework.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public abstract class ImagePicker {
    private final Binder binder = new Binder();
    public final IInterface binderInterface = new IInterface() {
        @Override
        public IBinder asBinder() {
            return binder;
        }
    };

    public abstract WebImage onPickImage(MediaMetadata metadata, int type);
}
