package o.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * The data binding runtime's DataBinderMapper under its shortened name (o.l.c): makes the binding
 * for a layout id from its root view (b) or root views (c); a() names mappers it relies on.
 */
public abstract class c {
    public List<c> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(e bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(e bindingComponent, View[] views, int layoutId);
}
