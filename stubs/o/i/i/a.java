package o.i.i;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * androidx.core's ContextCompat under its shortened name (o.i.i.a): e = getDrawable.
 */
public class a extends ContextCompat {
    public static Drawable e(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
