package app.cast.url;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import j.s_2;
import j.y.b.p_2;
import j.y.c.j_2;

// Runs the callback when the positive button is pressed, then closes the dialog
public final class ConfirmDialogLambda extends j_2 implements p_2 {

  public final j.y.b.a onCancel;

  @Override public Object g(Object dialogArg, Object whichArg) {
    DialogInterface dialog = (DialogInterface)dialogArg;
    int which = ((Number)whichArg).intValue();
    if (dialog == null) {
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      throw null;
    }
    if (-1 == which) {
      this.onCancel.invoke();
    }
    dialog.dismiss();
    return s_2.a;
  }

  public ConfirmDialogLambda(j.y.b.a onCancel) {
    super(2);
    this.onCancel = onCancel;
  }
}
