package app.cast.url;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import j.s_2;
import j.y.b.q_2;

public final class TextInputClickListener implements DialogInterface.OnClickListener {

  public final AppCompatEditText editText;
  public final Integer buttonId;
  public final q_2 callback;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    q_2 callback = this.callback;
    if (callback != null) {
      j.y.c.i.b(dialog, "dialog");
      Integer button = which;
      AppCompatEditText editText = this.editText;
      s_2 result = (s_2)callback.d(dialog, button, String.valueOf(editText != null ? editText.getText() : null));
    }
  }

  public TextInputClickListener(AlertDialog.Builder builder, Integer buttonId, q_2 callback, AppCompatEditText editText) {
    this.buttonId = buttonId;
    this.callback = callback;
    this.editText = editText;
  }
}
