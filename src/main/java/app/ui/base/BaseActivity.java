/*
 * Supplies shared activity behaviour: the base context is wrapped by ViewPump, the toolbar home
 * item and back presses run through one path, and leaving the main or splash screen can raise a
 * rating dialog. onOptionsItemSelected either asks for confirmation in the browser or sets
 * skipBackPress and calls onBackPressed at once. onBackPressed consumes that flag to go straight
 * to the dispatcher. Otherwise it inspects the top fragment, counts stored casts and chooses
 * between the rating dialog and finishAffinity. The two public flags are the state shared with
 * BaseActivityAction and the rating callback.
 */
package app.ui.base;

import android.content.Context;
import android.database.Cursor;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ktvn.videocast.R;
import com.quarivio.castany.database.AppDatabase;

import ads.AdManager;
import app.history.db.RenroVioDaoImpl;
import app.browser.BrowserFragment;
import app.renroVio.dialogs.MainFragment;
import app.ui.splash.SplashFragment;
import app.cast.url.ActivityUtils;
import app.cast.url.ConfirmDialogLambda;
import app.cast.url.DialogResultCopyListener;
import app.cast.url.DialogResultListener;
import app.cast.url.RateDialogLambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.common.platform.support.util.Helpers;

import androidx.fragment.app.FragmentManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * Base activity that holds the rating prompt and back handling. Here getViewModel returns null,
 * so kind 1 of BaseActivityAction does nothing unless a subclass overrides it.
 */
public class BaseActivity<T extends ActivityViewModel> extends AppCompatActivity {
    /**
     * Cleared by RatePromptCallback. Once it is false, the next qualifying back press finishes the
     * task instead of prompting again.
     */
    public boolean ratingPromptEnabled = true;
    /**
     * A one-shot flag, set just before calling onBackPressed so that call bypasses the fragment
     * and rating checks; onBackPressed resets it when it takes that path.
     */
    public boolean skipBackPress;

    public T getViewModel() {
        return null;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (newBase != null) {
            // The library's companion object is always there, so this check never throws.
            if (ViewPumpContextWrapper.Companion == null) {
                throw null;
            }
            // Wrapping here, before the activity uses its context, makes view inflation in this
            // activity go through ViewPump.
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            Intrinsics.checkParameterIsNotNull(newBase, "newBase");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // While an ad is showing, the press is swallowed before skipBackPress is read or reset, so
        // a pending skip carries over to the next press.
        if (AdManager.getInstance().isShowingAd) {
            return;
        }
        if (this.skipBackPress) {
            this.skipBackPress = false;
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            List<Fragment> fragments = supportFragmentManager.getFragments();
            Fragment fragment = fragments.get(fragments.size() - 1);
            // Only the last fragment in the manager's list is examined. A non-BaseFragment there,
            // or one whose back button is hidden, makes the press do nothing.
            if (!(fragment instanceof BaseFragment)) {
                fragment = null;
            }
            BaseFragment baseFragment = (BaseFragment) fragment;
            if (baseFragment == null || !baseFragment.isBackButtonVisible()) {
                return;
            }
            // Fragments other than MainFragment and SplashFragment get ordinary back navigation;
            // only those two lead on to the cast count and leaving the app.
            if (!(fragment instanceof MainFragment) && !(fragment instanceof SplashFragment)) {
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            RenroVioDaoImpl renroVioDao = (RenroVioDaoImpl) AppDatabase.Companion.getInstance().renroVioDao();
            if (renroVioDao == null) {
                throw null;
            }
            // Counts cast_histories rows with Room's query helpers on the DAO's database,
            // synchronously inside the back press.
            androidx.room.RoomSQLiteQuery countQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) from cast_histories", 0);
            renroVioDao.db.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(renroVioDao.db, countQuery, false, null);
            int castCount;
            try {
                // An empty cursor gives a count of 0, which takes the finish path below.
                if (cursor.moveToFirst()) {
                    castCount = cursor.getInt(0);
                } else {
                    castCount = 0;
                }
            } finally {
                // The cursor is closed and the query released even when reading throws.
                cursor.close();
                countQuery.release();
            }
            // Ask for a rating on every third cast until the user has rated the app
            if (castCount <= 0 || castCount % 3 != 0 || PreferenceManager.getDefaultSharedPreferences(Helpers.application()).getBoolean("has_rating", false) || !this.ratingPromptEnabled) {
                // Example: with 6 casts, no has_rating preference and prompting still enabled, the
                // dialog shows. With 7 casts, or 6 after the flag was cleared, finishAffinity
                // closes this activity and the ones below it in the task.
                finishAffinity();
                return;
            }
            // A local callback handed to RateDialogLambda; invoking it clears ratingPromptEnabled
            // on the enclosing activity.
            final class RatePromptCallback extends Lambda<Unit> implements Function0<Unit> {

                public RatePromptCallback() {
                    super(0);
                }

                @Override // Function0
                public final Unit invoke() {
                    BaseActivity.this.ratingPromptEnabled = false;
                    return Unit.INSTANCE;
                }
            }

            RatePromptCallback ratePromptCallback = new RatePromptCallback();
            // All four resource ids are set here, so each null check below passes and the dialog
            // gets a title, a message and both buttons.
            Integer titleRes = Integer.valueOf(R.string.rate_this_app);
            Integer messageRes = Integer.valueOf(R.string.rate_this_app_description);
            Integer positiveRes = Integer.valueOf(R.string.btn_rate);
            Integer negativeRes = Integer.valueOf(R.string.btn_remind_late);
            RateDialogLambda rateDialogLambda = new RateDialogLambda(this, ratePromptCallback);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (titleRes != null) {
                builder.setTitle(titleRes.intValue());
            }
            if (messageRes != null) {
                builder.setMessage(messageRes.intValue());
            }
            if (positiveRes != null) {
                // Both button listeners wrap the same RateDialogLambda, each together with its own
                // button's string id.
                builder.setPositiveButton(positiveRes.intValue(), new DialogResultListener(builder, positiveRes.intValue(), rateDialogLambda));
            }
            if (negativeRes != null) {
                int intValue = negativeRes.intValue();
                DialogResultCopyListener dialogResultCopyListener = new DialogResultCopyListener(builder, negativeRes.intValue(), rateDialogLambda);
                builder.setNegativeButton(intValue, dialogResultCopyListener);
            }
            builder.create().show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            // Called for every selected item, before the id checks.
            ActivityUtils.onMenuItemSelected(this);
            if (item.getItemId() == android.R.id.home) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                List<Fragment> fragments = supportFragmentManager.getFragments();
                Intrinsics.checkExpressionValueIsNotNull(fragments, "supportFragmentManager.fragments");
                Object lastFragment = CollectionsKt.lastOrNull(fragments);
                // When the top fragment is a BrowserFragment, home asks for confirmation first.
                // The dialog's ConfirmDialogLambda wraps BaseActivityAction kind 0, which sets
                // skipBackPress and calls onBackPressed.
                if (lastFragment instanceof BrowserFragment) {
                    BaseActivityAction action = new BaseActivityAction(0, this);
                    Integer messageRes = Integer.valueOf(R.string.do_you_want_to_quit_browser);
                    Integer positiveRes = Integer.valueOf(R.string.btn_quit);
                    Integer negativeRes = Integer.valueOf(R.string.btn_cancel);
                    ConfirmDialogLambda confirmDialogLambda = new ConfirmDialogLambda(action);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    if (messageRes != null) {
                        builder.setMessage(messageRes.intValue());
                    }
                    if (positiveRes != null) {
                        builder.setPositiveButton(positiveRes.intValue(), new DialogResultListener(builder, positiveRes.intValue(), confirmDialogLambda));
                    }
                    if (negativeRes != null) {
                        int intValue = negativeRes.intValue();
                        DialogResultCopyListener dialogResultCopyListener = new DialogResultCopyListener(builder, negativeRes.intValue(), confirmDialogLambda);
                        builder.setNegativeButton(intValue, dialogResultCopyListener);
                    }
                    builder.create().show();
                } else {
                    // With any other top fragment, or none, the press happens at once with the
                    // flag set, so it skips the fragment and rating checks but not the ad check.
                    this.skipBackPress = true;
                    onBackPressed();
                }
            } else if (item.getItemId() == R.id.menu_cast_history) {
                // Cast history opens through an interstitial request that takes BaseActivityAction
                // kind 1 as its follow-up.
                AdManager.getInstance().showInterstitial(8, new BaseActivityAction(1, this));
            }
            // Every item, including the two handled above, still reaches the superclass, and its
            // result is returned.
            return super.onOptionsItemSelected(item);
        }
        Intrinsics.checkParameterIsNotNull(item, "item");
        throw null;
    }
}
