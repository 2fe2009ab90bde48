package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.ktvn.videocast.R;

public final class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        // A null context or a missing drawable keeps the divider the base constructor set.
        if (context != null) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_media_link_adapter);
            if (drawable != null) {
                setDrawable(drawable);
            }
        }
    }
}
