package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for the data binding base adapters' R class: the view-tag key under which a text view
 * keeps the TextWatcher a binding added. It is the app's own id resource of the same name.
 */
public final class R {
    public static final class id {
        public static final int textWatcher = com.ktvn.videocast.R.id.textWatcher;
    }
}
