// Stand-in for the Cast SDK's MediaInfo: what to play (f_3 content id/URL, g stream type,
// h content type, i metadata). Parcelable, as fragments carry it in their arguments and state.
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

import java.util.Map;

public class MediaInfo implements Parcelable {
    public static final int STREAM_TYPE_BUFFERED = 1;

    public String f_3;
    public int g;
    public String h;
    public MediaMetadata i;
    public long streamDuration;

    public MediaInfo(String contentId, int streamType, String contentType, MediaMetadata metadata, long streamDuration,
                     Object mediaTracks, Object textTrackStyle, String customData, Object adBreaks, Object adBreakClips,
                     String entity, Object vmapAdsRequest, long startAbsoluteTime, String contentUrl, Object hlsSegmentFormat) {
        this.f_3 = contentId;
        this.g = streamType;
        this.h = contentType;
        this.i = metadata;
        this.streamDuration = streamDuration;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId, -1, null, null, -1L, null, null, null, null, null, null, null, -1L, null, null);
        }

        public Builder setStreamType(int streamType) {
            info.g = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.h = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.i = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(f_3);
        out.writeInt(g);
        out.writeString(h);
        out.writeLong(streamDuration);
        out.writeInt(i == null ? -1 : i.mediaType);
        if (i == null) return;
        out.writeInt(i.values.size());
        for (Map.Entry<String, String> e : i.values.entrySet()) {
            out.writeString(e.getKey());
            out.writeString(e.getValue());
        }
        out.writeInt(i.f.size());
        for (WebImage image : i.f) {
            out.writeString(image.g == null ? null : image.g.toString());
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
            for (int n = in.readInt(); n > 0; n--) metadata.o(in.readString(), in.readString());
            for (int n = in.readInt(); n > 0; n--) {
                String url = in.readString();
                metadata.f.add(new WebImage(url == null ? null : Uri.parse(url), in.readInt(), in.readInt()));
            }
            info.i = metadata;
            return info;
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
