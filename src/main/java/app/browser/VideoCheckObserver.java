/*
 * Observer that, when its event fires, hides the keyboard and checks the view model's media list.
 * With a null or empty list it shows an alert saying no video was found; otherwise it pauses the
 * page's first two video elements through injected JavaScript and asks the ad manager to show an
 * interstitial, passing ShowMediaListAction so the found list can be shown in a dialog.
 */
package app.browser;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import ads.AdManager;

import app.databinding.ViewIds;
import app.ui.base.DismissClickListener;

import com.ktvn.videocast.R;
import com.quarivio.castany.ui.custom.FixedWebView;

import java.util.Collection;

import androidx.lifecycle.Observer;

public final class VideoCheckObserver<T> implements Observer {
    public final BrowserViewModel viewModel;
    public final BrowserFragment fragment;

    public VideoCheckObserver(BrowserViewModel viewModel, BrowserFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        BrowserFragment.hideKeyboard(this.fragment);
        Collection media = this.viewModel.mediaList.getValue();
        boolean noMedia;
        if (media == null) {
            noMedia = true;
        } else {
            noMedia = media.isEmpty();
        }

        if (noMedia) {
            Fragment host = this.fragment;
            String message = host.getString(R.string.notification_video_not_found_on_this_page);
            Context context = host.getContext();
            // Without a context, no alert is shown.
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.btn_ok, DismissClickListener.DISMISS);
                builder.create().show();
            }
        } else {
            FixedWebView webView = (FixedWebView)this.fragment._$_findCachedViewById(ViewIds.webView);
            if (webView != null) {
                webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].pause(); document.getElementsByTagName('video')[1].pause(); })()");
            }

            // ShowMediaListAction keeps this observer so it can read the view model's media list
            // and the fragment's child fragment manager when it runs.
            AdManager.Companion.getInstance().showInterstitial(7, new ShowMediaListAction(this));
        }

    }
}
