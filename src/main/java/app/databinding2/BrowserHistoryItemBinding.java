/*
 * Base binding for browser history rows. inflate creates the item_browser_history_layout views and
 * their binding through the data binding library. The subclass it yields caches the two guidelines
 * and two text views given to the constructor, and writes browserHistory into the text views on
 * each binding pass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ktvn.videocast.R;

import app.history2.BrowserHistory;

public abstract class BrowserHistoryItemBinding extends ViewDataBinding {

    public static BrowserHistoryItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean isAttached
    ) {
        // isAttached decides whether the new root is attached to viewGroup right away.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_browser_history_layout,
                viewGroup,
                isAttached,
                DataBindingUtil.getDefaultComponent()
        );
    }

    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final AppCompatTextView titleView;
    public final AppCompatTextView urlView;
    /**
     * Written by setBrowserHistory. The implementations read it on their next pass of
     * executeBindings().
     */
    public BrowserHistory browserHistory;

    /**
     * The guideline parameters come end first, then start, so subclasses pass endGuide's slot
     * first.
     */
    public BrowserHistoryItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Guideline guideEnd,
            Guideline guideStart,
            AppCompatTextView titleView,
            AppCompatTextView urlView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.titleView = titleView;
        this.urlView = urlView;
    }

    /**
     * Implementations store the entry, mark it dirty and request a rebind.
     */
    public abstract void setBrowserHistory(BrowserHistory browserHistory);
}
