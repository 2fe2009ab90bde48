/*
 * Opens the soft keyboard when a view gains focus. The focus listener posts a runnable onto the
 * edit text's message queue, and that runnable later asks the input method manager to show input
 * for the focused view.
 */
package app.cast.url;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public final class FocusShowKeyboardListener implements View.OnFocusChangeListener {

  public final AppCompatEditText editText;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      // Posting defers the request until the current focus change has finished. Losing focus does
      // nothing, so the keyboard is never hidden here.
      this.editText.post(new FocusShowKeyboardListener.ShowKeyboardRunnable(view));
    }
  }

  public FocusShowKeyboardListener(AppCompatEditText editText) {
    this.editText = editText;
  }

  public static final class ShowKeyboardRunnable implements Runnable {

    public final View view;

    @Override
    public final void run() {
      Intrinsics.checkExpressionValueIsNotNull(this.view, "v");
      Context context = this.view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
      Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // The cast is guarded, so a missing or unexpected service silently skips showing the
      // keyboard.
      InputMethodManager manager = (InputMethodManager)(systemService instanceof InputMethodManager ? systemService
          : null);
      if (manager != null) {
        // SHOW_IMPLICIT is a soft request that the input method may decline.
        manager.showSoftInput(this.view, InputMethodManager.SHOW_IMPLICIT);
      }
    }

    public ShowKeyboardRunnable(View view) {
      this.view = view;
    }
  }
}
