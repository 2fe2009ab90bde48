/*
 * Switches the activity's main container to each fragment it observes. onChanged logs, then
 * handles the fragment one of two ways: for MainFragment and SplashFragment it builds a fragment
 * transaction itself and adds each shared element; every other fragment goes to
 * Helpers.replaceFragment. In both paths the fragment's simple class name is its tag, and its
 * shared elements come from getSharedElements.
 */
package app.ui.observers;

import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.ktvn.videocast.R;
import com.quarivio.castany.ui.activity.MainActivity;

import app.ui.base.BaseFragment;
import app.renroVio.dialogs.MainFragment;
import app.ui.splash.SplashFragment;

import app.common.platform.support.util.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSwitchObserver<T> implements Observer {
    public final MainActivity activity;

    public FragmentSwitchObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A null value throws NullPointerException at getClass below; a value that is not a
        // BaseFragment throws ClassCastException.
        BaseFragment fragment = (BaseFragment) value;
        String logTag = MainActivity.TAG;
        fragment.getClass().getSimpleName();
        Helpers.strippedDebugLog(logTag);
        // MainFragment and SplashFragment get an inline replace with their shared elements. Every
        // other fragment goes through Helpers.replaceFragment.
        if (fragment instanceof MainFragment || fragment instanceof SplashFragment) {
            // Replace the container with the fragment, keeping its shared element transitions
            FragmentActivity host = activity;
            String tag = fragment.getClass().getSimpleName();
            Iterable sharedElements = fragment.getSharedElements();
            // A null activity throws here, before any transaction starts.
            if (host == null) {
                Intrinsics.checkParameterIsNotNull(null, "$this$replaceFragment");
                throw null;
            }
            if (sharedElements == null) {
                Intrinsics.checkParameterIsNotNull(null, "sharedElements");
                throw null;
            }
            FragmentManager fragmentManager = host.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Each pair is a view and its transition name; a null part throws before the commit,
            // so the fragment does not change.
            for (Pair pair : (Iterable<Pair>) sharedElements) {
                Object first = pair.first;
                if (first == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                View sharedView = (View) first;
                Object second = pair.second;
                if (second == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                transaction.addSharedElement(sharedView, (String) second);
            }
            // Replace removes the fragments already in the container; the back stack entry uses
            // the same tag, so Back restores the previous fragment.
            transaction.replace(R.id.container, fragment, tag);
            transaction.addToBackStack(tag);
            // commitAllowingStateLoss does not throw after the activity has saved its state, but
            // then this change can be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        } else {
            Intrinsics.checkExpressionValueIsNotNull(fragment, "it");
            Helpers.replaceFragment(activity, fragment, R.id.container,
                    fragment.getClass().getSimpleName(), true, fragment.getSharedElements());
        }
    }
}
