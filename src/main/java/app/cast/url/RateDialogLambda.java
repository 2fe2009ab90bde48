package app.cast.url;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import j.s_2;
import j.y.b.p_2;
import j.y.c.j_2;

// Positive button: remembers the rating and opens the store page; otherwise runs the callback
public final class RateDialogLambda extends j_2 implements p_2 {

  public final Context context;
  public final j.y.b.a onCancel;

  @Override public Object g(Object dialogArg, Object whichArg) {
    DialogInterface dialog = (DialogInterface)dialogArg;
    int which = ((Number)whichArg).intValue();
    if (dialog == null) {
      j.y.c.i.g("dialog");
      throw null;
    }
    dialog.dismiss();
    if (-1 == which) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(k.e.b.d.e0.h.E()).edit();
      editor.putBoolean("has_rating", true);
      editor.apply();
      Context context = this.context;
      if (context != null) {
        try {
          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
          context.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse(k.c.a.a.a.t("https://play.google.com/store/apps/details?id=")
              .append(context.getPackageName()).toString())));
        }
      }
    } else {
      this.onCancel.invoke();
    }
    return s_2.a;
  }

  public RateDialogLambda(Context context, j.y.b.a onCancel) {
    super(2);
    this.context = context;
    this.onCancel = onCancel;
  }
}
