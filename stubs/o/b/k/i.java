package o.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * appcompat's AlertDialog under its shortened name (o.b.k.i); only its Builder (i.a) is used.
 */
public final class i {
    /**
     * AlertDialog.Builder whose parameters the app sets directly in field a; b = setPositiveButton,
     * a() = create (which first hands the parameters on to the library's builder).
     */
    public static class a extends AlertDialog.Builder {
        public final AlertController.b a;

        public a(Context context) {
            super(context);
            this.a = new AlertController.b(getContext());
        }

        public a b(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public AlertDialog a() {
            if (a.f != null) {
                setTitle(a.f);
            }
            if (a.h != null) {
                setMessage(a.h);
            }
            if (a.k != null) {
                setNegativeButton(a.k, a.l);
            }
            setCancelable(a.m);
            if (a.o != null) {
                setOnDismissListener(a.o);
            }
            return create();
        }
    }
}
