// Stand-in for the Cast SDK's MediaInfo: what to play (content id/URL, stream type, content type,
// metadata). Parcelable, as fragments carry it in their arguments and state.
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

import java.util.Map;

public class MediaInfo implements Parcelable {
    public static final int STREAM_TYPE_BUFFERED = 1;

    public String contentId;
    public int streamType;
    public String contentType;
    public MediaMetadata metadata;
    public long streamDuration;

    public MediaInfo(String contentId, int streamType, String contentType, MediaMetadata metadata, long streamDuration,
                     Object mediaTracks, Object textTrackStyle, String customData, Object adBreaks, Object adBreakClips,
                     String entity, Object vmapAdsRequest, long startAbsoluteTime, String contentUrl, Object hlsSegmentFormat) {
        // Keeps only content id, stream type, content type, metadata and duration; tracks, custom
        // data, ad breaks and the rest are dropped.
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId, -1, null, null, -1L, null, null, null, null, null, null, null, -1L, null, null);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contentId);
        out.writeInt(streamType);
        out.writeString(contentType);
        out.writeLong(streamDuration);
        out.writeInt(metadata == null ? -1 : metadata.mediaType);
        if (metadata == null) return;
        out.writeInt(metadata.values.size());
        for (Map.Entry<String, String> e : metadata.values.entrySet()) {
            out.writeString(e.getKey());
            out.writeString(e.getValue());
        }
        out.writeInt(metadata.getImages().size());
        for (WebImage image : metadata.getImages()) {
            out.writeString(image.getUrl() == null ? null : image.getUrl().toString());
            out.writeInt(image.width);
            out.writeInt(image.height);
        }
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            Builder builder = new Builder(in.readString()).setStreamType(in.readInt()).setContentType(in.readString());
            MediaInfo info = builder.build();
            info.streamDuration = in.readLong();
            int type = in.readInt();
            if (type == -1) return info;
            MediaMetadata metadata = new MediaMetadata(type);
            for (int n = in.readInt(); n > 0; n--) metadata.putString(in.readString(), in.readString());
            for (int n = in.readInt(); n > 0; n--) {
                String url = in.readString();
                metadata.addImage(new WebImage(url == null ? null : Uri.parse(url), in.readInt(), in.readInt()));
            }
            info.metadata = metadata;
            return info;
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
