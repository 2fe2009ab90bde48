// Stand-in for the Cast SDK's MediaMetadata: a media type, string values by key (o = putString,
// k = getString) and a list of images f (m = hasImages).
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    public final int mediaType;
    public final Map<String, String> values = new LinkedHashMap<>();
    public final List<WebImage> f = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public void o(String key, String value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        o(key, value);
    }

    public String k(String key) {
        return values.get(key);
    }

    public boolean m() {
        return !f.isEmpty();
    }

    public void addImage(WebImage image) {
        f.add(image);
    }
}
