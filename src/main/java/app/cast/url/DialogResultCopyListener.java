package app.cast.url;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import j.s_2;
import j.y.b.p_2;

public final class DialogResultCopyListener implements DialogInterface.OnClickListener {

  public final Integer buttonId;
  public final p_2 callback;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    p_2 callback = this.callback;
    if (callback != null) {
      j.y.c.i.b(dialog, "dialog");
      s_2 result = (s_2)callback.g(dialog, which);
    }
  }

  public DialogResultCopyListener(AlertDialog.Builder builder, Integer buttonId, p_2 callback) {
    this.buttonId = buttonId;
    this.callback = callback;
  }
}
