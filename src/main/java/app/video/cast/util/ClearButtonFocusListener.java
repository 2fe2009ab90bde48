package app.video.cast.util;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ktvn.videocast.R;

import kotlin.jvm.internal.Ref;

/**
 * Focus listener of a text field with a clear icon: passes the change on to the listener the field
 * had before, turns clearing on while the field has focus and shows the clear icon when it has
 * focus and text.
 */
public final class ClearButtonFocusListener implements View.OnFocusChangeListener {

    public final AppCompatEditText editText;
    public final View.OnFocusChangeListener previous;
    public final Ref.BooleanRef clearEnabled;

    public ClearButtonFocusListener(AppCompatEditText editText, View.OnFocusChangeListener previous, Ref.BooleanRef clearEnabled, Ref.ObjectRef<String> text) {
        this.editText = editText;
        this.previous = previous;
        this.clearEnabled = clearEnabled;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (previous != null) {
            previous.onFocusChange(view, hasFocus);
        }
        clearEnabled.element = hasFocus;
        Editable text = editText.getText();
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, hasFocus && text != null && text.length() > 0 ? R.drawable.ic_cancel : 0, 0);
    }
}
