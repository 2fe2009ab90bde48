/*
 * Dialog button handler that closes the dialog and then sends the user to this app's own store
 * listing, built from the held context's package name.
 */
package app.cast.url;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenMarketClickListener implements DialogInterface.OnClickListener {

  public final Context context;

  // Opens the store page in the market app, falling back to the web page
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Cancels for every button first, so the dialog closes even when the context is null and
    // nothing is launched.
    dialog.cancel();
    Context context = this.context;
    if (context != null) {
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
      } catch (ActivityNotFoundException e) {
        // Reached when no app handles the market link; the https store page is opened for the same
        // package id.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id="
            + context.getPackageName())));
      }
    }
  }

  public OpenMarketClickListener(Context context) {
    this.context = context;
  }
}
