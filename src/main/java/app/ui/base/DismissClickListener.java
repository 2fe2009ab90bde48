/*
 * One reusable instance, DISMISS, dismisses the dialog it is clicked from and ignores a null
 * dialog; the button index is unused.
 */
package app.ui.base;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener DISMISS = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface it, int which) {
        if (it != null) {
            it.dismiss();
        }
    }
}
