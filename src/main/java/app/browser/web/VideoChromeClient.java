/*
 * Forwards WebView page-load progress to a WebViewCallback, and supplies the poster bitmap WebView
 * shows for a video before it plays. The poster is always 200x200 and is built from the drawable
 * resource logo_white. A bitmap drawable is reused or scaled. Any other drawable is rendered onto
 * a fresh canvas.
 */
package app.browser.web;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ktvn.videocast.R;

import kotlin.jvm.internal.Intrinsics;

import app.common.platform.support.util.Helpers;

public final class VideoChromeClient extends WebChromeClient {
    /**
     * Receives every progress update. No null check is made, so a null listener throws on the
     * first progress event.
     */
    public final WebViewCallback listener;

    public VideoChromeClient(WebViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebChromeClient reports progress from 0 to 100, and the value is passed through
        // unchanged.
        listener.urlLoadingProgress(newProgress);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Drawable icon = Helpers.application().getResources().getDrawable(R.drawable.logo_white);
        Intrinsics.checkExpressionValueIsNotNull(icon, "castApplication().resour\u2026le(R.drawable.logo_white)");
        Bitmap bitmap;
        if (icon instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
            // An exact 200x200 bitmap is returned as is, without a copy. For example, a 96x96
            // bitmap instead goes through createScaledBitmap and becomes a filtered 200x200 copy.
            if (200 == bitmapDrawable.getIntrinsicWidth()
                && 200 == bitmapDrawable.getIntrinsicHeight()
            ) {
                bitmap = bitmapDrawable.getBitmap();
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 200, 200, true);
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "Bitmap.createScaledBitma\u2026map, width, height, true)");
            }
        } else {
            // Draw the drawable into a 200x200 bitmap, then restore its original bounds
            Rect bounds = icon.getBounds();
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            // ARGB_8888 keeps the drawable's transparency in the poster.
            bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, 200, 200);
            icon.draw(new Canvas(bitmap));
            // Restoring the saved bounds means the call leaves the drawable's bounds as it found
            // them.
            icon.setBounds(left, top, right, bottom);
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        }
        return bitmap;
    }
}
