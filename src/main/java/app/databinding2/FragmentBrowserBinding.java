/*
 * Abstract binding for the browser fragment layout. It holds that layout's views, from the
 * navigation buttons and URL field to the web view, loading animation and overlay, together with
 * two view-model variables, a CastViewModel and a BrowserViewModel. A concrete subclass receives
 * the views through the constructor and implements the two setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ktvn.videocast.R;
import com.quarivio.castany.ui.custom.FixedWebView;

import app.browser.BrowserViewModel;
import app.ui.observers.CastViewModel;

public abstract class FragmentBrowserBinding extends ViewDataBinding {


    public final LottieAnimationView loadingAnimation;

    public final View overlay;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton forwardButton;

    public final ConstraintLayout toolbar;

    public final View divider;

    public final AppCompatImageButton refreshButton;

    public final FrameLayout webContainer;

    public final View progressIndicator;

    public final AppCompatTextView urlText;

    public final AppCompatEditText urlInput;

    public final FixedWebView webView;

    public CastViewModel viewModel;

    public BrowserViewModel browserViewModel;

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    public static FragmentBrowserBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component, root and observed-field count to ViewDataBinding and then only stores
     * the given views; none is checked for null here.
     */
    public FragmentBrowserBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView loadingAnimation, View overlay, AppCompatImageButton backButton, AppCompatImageButton forwardButton, ConstraintLayout toolbar, View divider, AppCompatImageButton refreshButton, FrameLayout webContainer, View progressIndicator, AppCompatTextView urlText, AppCompatEditText urlInput, FixedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.overlay = overlay;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.toolbar = toolbar;
        this.divider = divider;
        this.refreshButton = refreshButton;
        this.webContainer = webContainer;
        this.progressIndicator = progressIndicator;
        this.urlText = urlText;
        this.urlInput = urlInput;
        this.webView = webView;
    }

    /**
     * Sets the CastViewModel variable (the viewModel field), independently of the
     * BrowserViewModel.
     */
    public abstract void setViewModel2(CastViewModel viewModel);

    /**
     * Counterpart of setViewModel2 for the browserViewModel field.
     */
    public abstract void setBrowserViewModel(BrowserViewModel browserViewModel);

}
