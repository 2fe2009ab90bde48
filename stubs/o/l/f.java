package o.l;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * DataBindingUtil under its shortened name (o.l.f): b is the default binding component (never set,
 * so null), and b(...) binds the views a layout added to a parent; it hands on to DataBindingUtil.
 */
public final class f {
    public static e b;

    public static <T extends ViewDataBinding> T b(e bindingComponent, ViewGroup parent, int startChildren, int layoutId) {
        return DataBindingUtil.bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }
}
