/*
 * Holds five nullable strings that describe one castable item. It can send them across an Android
 * Parcel and turn them into a Cast MediaInfo that MainActivity loads and saves.
 */
package com.quarivio.castany.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import kotlin.jvm.internal.Intrinsics;

public class Media implements Parcelable {

    public String contentId;
    public String title;
    public String contentType;
    public String imageUrl;
    public String subtitle;

    /**
     * Passes mask 31 (1+2+4+8+16). Every bit is set, so the masked constructor leaves all five
     * fields null.
     */
    public Media() {
        this(null, null, null, null, null, 31);
    }

    /**
     * Builds movie-type metadata and adds the title, subtitle and image only when each is
     * non-null; the image gets width and height 0. Throws IllegalArgumentException when contentId
     * is null. Otherwise it returns a buffered stream whose contentType may still be null.
     */
    public MediaInfo toMediaInfo() {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        String title = this.title;
        if (title != null) {
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        }
        String url = this.imageUrl;
        if (url != null) {
            WebImage image = new WebImage(Uri.parse(url), 0, 0);
            mediaMetadata.addImage(image);
        }
        MediaInfo mediaInfo = new MediaInfo(contentId, -1, null, null, -1L, null, null, null, null, null, null, null, -1L, null, null);
        if (contentId == null) {
            throw new IllegalArgumentException("contentID cannot be null");
        }
        mediaInfo.streamType = MediaInfo.STREAM_TYPE_BUFFERED;
        mediaInfo.contentType = contentType;
        mediaInfo.metadata = mediaMetadata;
        return mediaInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Media(String contentId, String title, String contentType, String imageUrl, String subtitle) {
        this.contentId = contentId;
        this.title = title;
        this.contentType = contentType;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
    }

    /**
     * Example: mask 2 keeps title null and copies the other four arguments; mask 0 copies all
     * five.
     */
    public Media(String contentId, String title, String contentType, String imageUrl, String subtitle, int mask) {
        this(null, null, null, null, null);
        // Each bit of the mask marks an argument left at its default.
        int contentIdDefault = mask & 1;
        int titleDefault = mask & 2;
        int contentTypeDefault = mask & 4;
        int imageUrlDefault = mask & 8;
        int subtitleDefault = mask & 16;
        if (contentIdDefault == 0) this.contentId = contentId;
        if (titleDefault == 0) this.title = title;
        if (contentTypeDefault == 0) this.contentType = contentType;
        if (imageUrlDefault == 0) this.imageUrl = imageUrl;
        if (subtitleDefault == 0) this.subtitle = subtitle;
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back in the same order, so
     * adding a field means changing both. A null parcel fails through Intrinsics before anything
     * is written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkParameterIsNotNull(parcel, "dest");
            throw null;
        }
        parcel.writeString(this.contentId);
        parcel.writeString(this.title);
        parcel.writeString(this.contentType);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.subtitle);
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        public Media createFromParcel(Parcel source) {
            if (source != null) {
                // Java evaluates arguments left to right, so the five readString calls fill
                // contentId, title, contentType, imageUrl and subtitle in the order writeToParcel
                // wrote them.
                return new Media(source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            }
            Intrinsics.checkParameterIsNotNull(source, "source");
            throw null;
        }
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
