package androidx.databinding.library;

/**
 * Stand-in for the data binding library's R class: the view-tag key under which a binding's root
 * view keeps its binding. It is the app's own id resource of the same name.
 */
public final class R {
    public static final class id {
        public static final int dataBinding = com.ktvn.videocast.R.id.dataBinding;
    }
}
