/*
 * Keeps a trailing clear icon on an edit text in step with its content. After each change it
 * recomputes the icon from the text length and a flag shared through a Kotlin reference holder.
 */
package app.cast.url;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.ktvn.videocast.R;

import kotlin.jvm.internal.Ref;

// Shows the clear icon while there is text and clearing is enabled
public final class ClearButtonTextWatcher implements TextWatcher {

  public final AppCompatEditText editText;
  public final Ref.BooleanRef clearEnabled;

  @Override
  public void afterTextChanged(Editable s) {
    // Resource id 0 removes the icon, and the left, top and bottom slots are always set to none.
    // Flipping the shared flag only takes effect on the next text change.
    this.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, s != null && s.length() > 0 && this.clearEnabled.element ? R.drawable.ic_cancel : 0, 0);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  public ClearButtonTextWatcher(AppCompatEditText editText, Ref.BooleanRef clearEnabled) {
    this.editText = editText;
    this.clearEnabled = clearEnabled;
  }
}
