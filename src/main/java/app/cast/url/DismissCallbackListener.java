package app.cast.url;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

  public final j.y.b.a onDismiss;

  @Override
  public final void onDismiss(DialogInterface dialog) {
    this.onDismiss.invoke();
  }

  public DismissCallbackListener(j.y.b.a onDismiss) {
    this.onDismiss = onDismiss;
  }
}
