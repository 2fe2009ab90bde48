package androidx.databinding;

/**
 * Stand-in for the data binding runtime's InverseBindingListener: told when a two-way bound view
 * attribute (here the browser's URL text) has changed.
 */
public interface InverseBindingListener {
    void onChange();
}
