package o.l.k;

/**
 * The data binding library's R.id under its shortened name (o.l.k.a): dataBinding is the view-tag
 * key that holds a root view's binding (the same id as androidx.databinding.library.R.id).
 */
public final class a {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;
}
