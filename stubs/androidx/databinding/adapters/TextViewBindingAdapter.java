package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Stand-in for the data binding adapters' TextViewBindingAdapter (the data binding runtime is not
 * served here), with the text setter the bindings call.
 */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets text on view unless it already shows the same text. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(old) : text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
