/*
 * Clears an edit text when a touch is released at or past the start of its right compound padding,
 * the strip that holds the clear icon.
 */
package app.cast.url;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class ClearButtonTouchListener implements View.OnTouchListener {

  public final AppCompatEditText editText;

  // A touch released over the trailing drawable clears the text
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    Intrinsics.checkExpressionValueIsNotNull(event, "event");
    if (event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= this.editText.getRight() - this.editText.getCompoundPaddingRight()) {
      this.editText.setText("");
      // Returning true keeps the edit text's own touch handling from seeing this release. Every
      // other event returns false and is handled normally.
      return true;
    }
    return false;
  }

  public ClearButtonTouchListener(AppCompatEditText editText) {
    this.editText = editText;
  }
}
