package o.l.k.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import o.l.c;
import o.l.e;

/**
 * The data binding base adapters' mapper under its shortened name (o.l.k.b.a). That library has no
 * layouts of its own, so it makes no binding.
 */
public class a extends c {
    @Override
    public ViewDataBinding b(e bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(e bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
