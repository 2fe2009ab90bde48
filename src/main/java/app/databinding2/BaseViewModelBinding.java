/*
 * Abstract data-binding base that exposes a left and a right FrameLayout plus a CastViewModel
 * field; a concrete subclass passes in the two containers through the constructor and implements
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.observers.CastViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public CastViewModel viewModel;

    public BaseViewModelBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout leftContainer, FrameLayout rightContainer) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void setViewModel(CastViewModel viewModel);
}
