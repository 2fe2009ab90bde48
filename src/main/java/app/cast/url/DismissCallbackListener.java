/*
 * Runs a stored no-argument Kotlin function each time the attached dialog is dismissed, whichever
 * dialog that is.
 */
package app.cast.url;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

  public final Function0 onDismiss;

  @Override
  public final void onDismiss(DialogInterface dialog) {
    this.onDismiss.invoke();
  }

  public DismissCallbackListener(Function0 onDismiss) {
    this.onDismiss = onDismiss;
  }
}
