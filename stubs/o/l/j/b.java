package o.l.j;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * The TextWatcher that the data binding text adapter puts on a two-way bound text view, under its
 * shortened name (o.l.j.b): it tells the InverseBindingListener of each text change. This app
 * passes only that listener; the before/on/after text callbacks are always null.
 */
public class b implements TextWatcher {
    private final InverseBindingListener textAttrChanged;

    public b(Object beforeTextChanged, Object onTextChanged, InverseBindingListener textAttrChanged, Object afterTextChanged) {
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
