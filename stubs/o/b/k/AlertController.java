package o.b.k;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the dialog parameters appcompat's AlertController keeps (AlertController.b as the
 * decompiled code names it; the library's own class is not public). The builder o.b.k.i.a fills a
 * dialog from these when it creates it.
 */
public final class AlertController {
    public static final class b {
        /** The builder's (themed) context. */
        public final Context a;
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        /** Negative button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** Whether the dialog can be cancelled (back key, outside touch). */
        public boolean m = true;
        public DialogInterface.OnDismissListener o;

        public b(Context context) {
            this.a = context;
        }
    }
}
