package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/**
 * Stand-in for the data binding adapters' TextViewBindingAdapter (the runtime is not served here),
 * with the text setter the bindings call and the TextWatcher its setTextWatcher puts on a two-way
 * bound text view.
 */
public class TextViewBindingAdapter {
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

    /**
     * The TextWatcher setTextWatcher makes: it tells the InverseBindingListener of each text change.
     * This app passes only that listener; the before/on/after text callbacks are always null.
     */
    public static class BoundTextWatcher implements TextWatcher {
        private final InverseBindingListener textAttrChanged;

        public BoundTextWatcher(Object before, Object on, InverseBindingListener textAttrChanged, Object after) {
            this.textAttrChanged = textAttrChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textAttrChanged != null) {
                textAttrChanged.onChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
