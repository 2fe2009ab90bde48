// Stand-in for Play services' WebImage: an image URL with an optional width and height (g is the URL).
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    public final Uri g;
    public final int width;
    public final int height;

    public WebImage(Uri url, int width, int height) {
        this.g = url;
        this.width = width;
        this.height = height;
    }

    public WebImage(Uri url) {
        this(url, 0, 0);
    }
}
