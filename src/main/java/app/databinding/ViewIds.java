package app.databinding;

import com.ktvn.videocast.R;

/**
 * View ids the fragments look up in their inflated layouts (each the id the view has there).
 */
public final class ViewIds {
    /** FrameLayout the banner goes into (fragment_main, fragment_setting and the list screens). */
    public static final int containerAdView = R.id.containerAdView;
    /** RecyclerView of fragment_bookmark. */
    public static final int rvBookmark = R.id.rvBookmark;
    /** RecyclerView of fragment_browser_history. */
    public static final int rvBrowserHistory = R.id.rvBrowserHistory;
    /** The browser's URL input (AppCompatEditText) in fragment_browser. */
    public static final int txtUrl = R.id.txtUrl;
    /** PlayerView of fragment_local_player. */
    public static final int videoView = R.id.videoView;
    /** FixedWebView of fragment_browser. */
    public static final int webView = R.id.webView;

    private ViewIds() {
    }
}
