// Stand-in for Play services' WebImage: an image URL with an optional width and height.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;
    public final int width;
    public final int height;

    public WebImage(Uri url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public WebImage(Uri url) {
        this(url, 0, 0);
    }

    public Uri getUrl() {
        return url;
    }
}
