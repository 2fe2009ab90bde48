/*
 * Shows the settings screen and fills its ad container with a banner from the shared AdManager.
 * onCreateView inflates the layout, and onViewCreated finds the container through a per-fragment
 * view cache. onDestroyView clears that cache, so a later view is looked up afresh instead of
 * reusing views from a destroyed one.
 */
package app.cast.url2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ktvn.videocast.R;

import java.util.HashMap;

import ads.AdManager;
import app.databinding.ViewIds;
import app.ui.base.BaseFragment;

public final class SettingsFragment extends BaseFragment {
    /**
     * Maps view ids to found views; it is created on first lookup and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items already in the menu before the superclass handles it.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View adContainer = null;
        super.onViewCreated(view, savedInstanceState);
        AdManager adManager = AdManager.Companion.getInstance();
        int containerAdView = ViewIds.containerAdView;
        // Cached lookup of the ad container view
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A cached null counts as a miss, so a failed lookup is tried again on the next call.
        View cached = (View) _$_findViewCache.get(containerAdView);
        if (cached == null) {
            View root = getView();
            // Without a root view nothing is cached and a null container is passed on.
            if (root != null) {
                adContainer = root.findViewById(containerAdView);
                _$_findViewCache.put(containerAdView, adContainer);
            }
        } else {
            adContainer = cached;
        }
        // The container view must be a FrameLayout, or this cast throws ClassCastException.
        adManager.loadBanner((FrameLayout) adContainer, 2);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_fragment_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
