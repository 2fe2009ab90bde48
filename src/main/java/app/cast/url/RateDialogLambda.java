/*
 * Handles the (dialog, which) result of a rating prompt. It dismisses the dialog first. On the
 * positive button it records in the default shared preferences that the user rated and opens the
 * store page. Any other button runs the cancel callback instead.
 */
package app.cast.url;

import app.common.platform.support.util.Helpers;
import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Positive button: remembers the rating and opens the store page; otherwise runs the callback
public final class RateDialogLambda extends Lambda implements Function2 {

  public final Context context;
  public final Function0 onCancel;

  @Override public Object invoke(Object dialogArg, Object whichArg) {
    DialogInterface dialog = (DialogInterface)dialogArg;
    int which = ((Number)whichArg).intValue();
    // A null dialog fails the Kotlin parameter check and throws before anything is recorded or
    // launched.
    if (dialog == null) {
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      throw null;
    }
    // Dismissing before branching closes the dialog on every button, even if launching the store
    // later throws.
    dialog.dismiss();
    if (which == DialogInterface.BUTTON_POSITIVE) {
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // later read of has_rating in this process already sees true.
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Helpers.application()).edit();
      editor.putBoolean("has_rating", true);
      editor.apply();
      Context context = this.context;
      // A null context still records the rating but opens no page.
      if (context != null) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
          context.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id="
              + context.getPackageName())));
        }
      }
    } else {
      // Negative, neutral and any other button id land here. onCancel is called without a null
      // check, so it must be supplied.
      this.onCancel.invoke();
    }
    return Unit.INSTANCE;
  }

  public RateDialogLambda(Context context, Function0 onCancel) {
    super(2);
    this.context = context;
    this.onCancel = onCancel;
  }
}
