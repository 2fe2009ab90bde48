package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ktvn.videocast.R;

import o.x.e.r_2;

public final class DividerDecoration extends r_2 {

    public DividerDecoration(Context context) {
        super(context, 1);
        // A null context or a missing drawable leaves a_5 as the base constructor set it.
        if (context != null) {
            Drawable drawable = o.i.i.a.e(context, R.drawable.divider_media_link_adapter);
            if (drawable != null) {
                a_5 = drawable;
            }
        }
    }
}
