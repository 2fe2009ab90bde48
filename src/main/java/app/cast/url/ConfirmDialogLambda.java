/*
 * Kotlin function over a dialog and a button id, matching the (dialog, which) pair that
 * DialogResultListener passes to its Function2.
 */
package app.cast.url;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Runs the callback when the positive button is pressed, then closes the dialog
public final class ConfirmDialogLambda extends Lambda implements Function2 {

  public final Function0 onConfirm;

  @Override public Object invoke(Object dialogArg, Object whichArg) {
    DialogInterface dialog = (DialogInterface)dialogArg;
    int which = ((Number)whichArg).intValue();
    // A null dialog fails the Kotlin parameter check, which throws before any button is examined.
    if (dialog == null) {
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      throw null;
    }
    if (which == DialogInterface.BUTTON_POSITIVE) {
      this.onConfirm.invoke();
    }
    // Dismisses for every button id, and only after onConfirm has run, so the callback still sees
    // the dialog open.
    dialog.dismiss();
    return Unit.INSTANCE;
  }

  public ConfirmDialogLambda(Function0 onConfirm) {
    super(2);
    this.onConfirm = onConfirm;
  }
}
