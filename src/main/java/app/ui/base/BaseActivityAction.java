/*
 * A no-argument Kotlin callback that holds a kind code and an owner; invoke dispatches on the
 * code. For both handled kinds the owner must be a BaseActivity. Kind 0 sets skipBackPress and
 * calls onBackPressed, and kind 1 puts a new RenroVioFragment into the owner's view model live
 * data.
 */
package app.ui.base;

import app.history.fragment.RenroVioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class BaseActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public BaseActivityAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // kind 0 leaves the browser, kind 1 shows the cast history
    @Override // Function0
    public final Unit invoke() {
        int kind = this.kind;
        if (kind == 0) {
            BaseActivity baseActivity = (BaseActivity) this.owner;
            // Setting the flag before the call makes onBackPressed take its plain dispatcher path.
            baseActivity.skipBackPress = true;
            baseActivity.onBackPressed();
            return Unit.INSTANCE;
        } else if (kind == 1) {
            // The base getViewModel returns null, so this does nothing unless a subclass
            // overrides it.
            ActivityViewModel viewModel = ((BaseActivity) this.owner).getViewModel();
            if (viewModel != null) {
                MutableLiveData<BaseFragment> liveData = viewModel.currentFragment;
                if (liveData == null) {
                    return Unit.INSTANCE;
                }
                RenroVioFragment.Companion.getClass();
                liveData.setValue(new RenroVioFragment());
            }
            return Unit.INSTANCE;
        } else {
            // Any kind other than 0 or 1 ends in a NullPointerException from throw null.
            throw null;
        }
    }
}
