/*
 * Reports a text dialog's button press together with the typed text: the callback receives the
 * dialog, the button id as an Integer and the field's contents as a String.
 */
package app.cast.url;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.functions.Function3;

public final class TextInputConfirmListener implements DialogInterface.OnClickListener {

  public final AppCompatEditText editText;
  public final Integer buttonId;
  public final Function3 callback;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Function3 callback = this.callback;
    // A null callback makes the click a no-op, and a null dialog throws at the check below.
    if (callback != null) {
      Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
      Integer button = which;
      AppCompatEditText editText = this.editText;
      // A missing edit text yields the four-character string "null" rather than null, while an
      // empty field yields "".
      callback.invoke(dialog, button, String.valueOf(editText != null ? editText.getText() : null));
    }
  }

  public TextInputConfirmListener(AlertDialog.Builder builder, Integer buttonId, Function3 callback, AppCompatEditText editText) {
    this.buttonId = buttonId;
    this.callback = callback;
    this.editText = editText;
  }
}
