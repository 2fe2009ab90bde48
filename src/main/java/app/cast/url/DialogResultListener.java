/*
 * Adapts Android's dialog click callback to a Kotlin Function2, passing the dialog and the pressed
 * button id straight through to it.
 */
package app.cast.url;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

public final class DialogResultListener implements DialogInterface.OnClickListener {

  public final Integer buttonId;
  public final Function2 callback;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Function2 callback = this.callback;
    // A null callback turns every click into a no-op.
    if (callback != null) {
      // A null dialog throws here, so the callback never receives null.
      Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
      callback.invoke(dialog, which);
    }
  }

  public DialogResultListener(AlertDialog.Builder builder, Integer buttonId, Function2 callback) {
    this.buttonId = buttonId;
    this.callback = callback;
  }
}
