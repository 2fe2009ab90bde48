package o.l;

import androidx.databinding.DataBindingComponent;

/**
 * DataBindingComponent under its shortened name (o.l.e), as the mapper and some bindings declare it.
 */
public interface e extends DataBindingComponent {
}
