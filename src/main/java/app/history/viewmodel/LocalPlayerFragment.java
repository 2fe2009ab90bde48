package app.history.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.ktvn.videocast.R;
import com.quarivio.castany.CastAnyApplication;

import j.a.k_2;
import j.y.c.i;
import j.y.c.r_2;
import j.y.c.v_2;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.databinding.ViewIds;
import app.databinding2.FragmentLocalPlayerBinding;
import app.ui.observers.CastViewModel;
import app.ui.base.BaseFragment;
import app.cast.url.ActivityUtils;
import k.e.b.b.a0;
import k.e.b.b.c0;
import k.e.b.b.c1.n_2;
import k.e.b.b.e0;
import k.e.b.b.g1.s_2;
import k.e.b.b.j1.q.h;
import k.e.b.b.k1.l_2;
import k.e.b.b.k1.q_2;
import k.e.b.b.k1.y;
import k.e.b.b.l0;
import k.e.b.b.l1.d0;
import k.e.b.b.l1.g;
import k.e.b.b.m0;
import k.e.b.b.o0;
import k.e.b.b.p0;
import k.e.b.b.v0;
import k.e.b.b.w0;
import k.e.b.b.x;
import k.e.b.b.z;

/**
 * Plays mediaInfo locally and hands playback to a Cast session when one is active.
 * playbackPosition carries the position across player release, recreation and saved state.
 */
public final class LocalPlayerFragment extends BaseFragment {
    public static final String TAG = LocalPlayerFragment.class.getSimpleName();
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every instance and installed as the process-wide CookieHandler. It accepts cookies
     * only from the server that set them.
     */
    public static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public HashMap viewCache;

    /**
     * Null whenever no player exists. preparePlayer builds one only while this is null, and
     * releasePlayer always sets it back to null.
     */
    public v0 player;

    public long playbackPosition;

    public MediaInfo mediaInfo;

    public l_2.a dataSourceFactory;

    public s_2 mediaSource;

    public final HistoryHostViewModel getViewModel() {
        // Index 0 of viewModelProperties describes this property, and index 1 describes
        // activityViewModel.
        j.f viewModel = this.viewModel;
        k_2 property = viewModelProperties[0];
        return (HistoryHostViewModel) viewModel.getValue();
    }

    public final CastViewModel getActivityViewModel() {
        j.f activityViewModel = this.activityViewModel;
        k_2 property = viewModelProperties[1];
        return (CastViewModel) activityViewModel.getValue();
    }

    @Override
    public String getTitleText() {
        MediaInfo info = mediaInfo;
        String titleText = null;
        if (info != null) {
            MediaMetadata metadata = info.i;
            if (metadata != null) {
                titleText = metadata.k(MediaMetadata.KEY_TITLE);
            }
        }
        // Empty string when there is no media, no metadata or no title.
        return titleText == null ? "" : titleText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityViewModel().homeEvent.setValue(null);
        Bundle args = getArguments();
        if (args != null) {
            mediaInfo = (MediaInfo) args.getParcelable("media");
        }
        // Saved state overrides the arguments, so a restored fragment keeps its media and resumes
        // at the saved position instead of 0.
        if (savedInstanceState != null) {
            mediaInfo = (MediaInfo) savedInstanceState.getParcelable("media");
            playbackPosition = savedInstanceState.getLong("position");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so items added by other fragments don't stack with player_menu.
        menu.clear();
        inflater.inflate(R.menu.player_menu, menu);
        k.e.b.c.d.c.a.a(getContext(), menu, R.id.media_route_menu_item);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLocalPlayerBinding binding = FragmentLocalPlayerBinding.inflate(inflater, container, false);
        binding.p(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        return binding.f_3;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // releasePlayer runs whatever d0.a_5 is, so no player survives a pause. onResume rebuilds
        // it from playbackPosition.
        if (d0.a_5 > 23) {
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.i_2;
            if (child instanceof h) {
                ((h) child).onPause();
            }
        }
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // preparePlayer returns early when a player exists. So when d0.a_5 <= 23 and both onStart
        // and onResume call it, only one player is built.
        if (d0.a_5 <= 23 || player == null) {
            preparePlayer();
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.i_2;
            if (child instanceof h) {
                ((h) child).onResume();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same keys onCreate reads. playbackPosition is only refreshed by
        // releasePlayer, so it holds the position at the last release.
        outState.putParcelable("media", mediaInfo);
        outState.putLong("position", playbackPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (d0.a_5 <= 23 || player == null) {
            preparePlayer();
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.i_2;
            if (child instanceof h) {
                ((h) child).onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (d0.a_5 > 23) {
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.i_2;
            if (child instanceof h) {
                ((h) child).onPause();
            }
        }
        releasePlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new data source factory is built each time the view is created. It combines the app
        // HTTP factory with the download cache.
        CastAnyApplication application = k.e.b.d.e0.h.E();
        dataSourceFactory = application.createDownloadManager(
                new k.e.b.b.k1.s_2(application, application.createHttpFactory()),
                application.getDownloadCache()
        );

        // Replaced only when different, so recreating the view doesn't reinstall it. This changes
        // cookie handling for the whole process.
        if (!i.a(CookieHandler.getDefault(), DEFAULT_COOKIE_MANAGER)) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

        PlayerView videoView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
        videoView.setControllerVisibilityListener(new ControllerVisibilityListener(this));
        videoView.requestFocus();
        videoView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
        videoView.setResizeMode(0);
        videoView.setUseController(true);

        // CastSessionObserver moves playback to an active Cast session. emptyEvent toggles the
        // screen orientation.
        getActivityViewModel().castSession.observe(getViewLifecycleOwner(), new CastSessionObserver<>(this));
        getViewModel().emptyEvent.observe(getViewLifecycleOwner(), new OrientationObserver<>(this));
    }

    /**
     * Does nothing if a player already exists. URLs matched against ".m3u8" get an HLS source.
     * Anything else, including a null URL, takes the progressive branch.
     */
    public final void preparePlayer() {
        if (player == null) {
            MediaInfo info = this.mediaInfo;
            String url = null;
            if (info != null) {
                url = info.f_3;
            }
            s_2 mediaSource;
            String format = ".m3u8";
            if (url != null && j.d0.i.b(url, format, false, 2)) {
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                Uri uri = Uri.parse(url);
                // builds the source from the factory's settings
                k.e.b.b.g1.e0.i hlsDataSourceFactory = factory.a;
                y loadErrorPolicy = factory.g;
                mediaSource = new HlsMediaSource(uri, hlsDataSourceFactory, factory.b, factory.e, factory.f, loadErrorPolicy,
                        factory.d.a(hlsDataSourceFactory, loadErrorPolicy, factory.c_3), false, factory.h, false, null, null);
                i.b(mediaSource, "HlsMediaSource.Factory(d…diaSource(Uri.parse(uri))");
            } else {
                k.e.b.b.d1.f extractorsFactory = new k.e.b.b.d1.f();
                k.e.b.b.c1.l_2<n_2> drmSessionManager = k.e.b.b.c1.l_2.a;
                k.e.b.b.k1.v_2 loadErrorPolicy = new k.e.b.b.k1.v_2();
                Uri uri = Uri.parse(url);
                mediaSource = new k.e.b.b.g1.v_2(uri, dataSourceFactory, extractorsFactory, drmSessionManager,
                        loadErrorPolicy, null, 1048576, null);
                i.b(mediaSource, "ProgressiveMediaSource.F…diaSource(Uri.parse(uri))");
            }
            this.mediaSource = mediaSource;

            Context context = getContext();
            if (context == null) {
                // A fragment with no context can't build a player.
                throw new NullPointerException();
            }
            z renderersFactory = new z(context);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            x loadControl = new x();
            q_2 bandwidthMeter = q_2.k(context);
            // The player runs on the calling thread's looper, or on the main looper if that thread
            // has none.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            g clock = g.a;
            k.e.b.b.y0.a analyticsCollector = new k.e.b.b.y0.a(clock);
            g playerClock = g.a;
            k.e.b.b.l1.e.e(true);
            player = new v0(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, playerClock, looper);

            PlayerEventListener playerEventListener = new PlayerEventListener();
            player.O();
            // The only listener callback with its own behaviour is the error one, which reloads
            // the fragment.
            player.c.h.addIfAbsent(new k.e.b.b.s_2.a(playerEventListener));

            v0 seekingPlayer = player;
            if (seekingPlayer != null) {
                // Seeks before the source is prepared, so a recreated player resumes at the last
                // released position. This is 0 on a first start with no saved state.
                seekingPlayer.d(seekingPlayer.m(), playbackPosition);
            }

            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            // The view is attached before the source is set, so it shows playback from the start.
            playerView.setPlayer(player);

            v0 preparingPlayer = player;
            if (preparingPlayer != null) {
                preparingPlayer.O();
                // Any earlier source is detached before the new one is set. For a freshly built
                // player this is normally null.
                s_2 previousSource = preparingPlayer.C;
                if (previousSource != null) {
                    previousSource.d(preparingPlayer.m);
                    k.e.b.b.y0.a analytics = preparingPlayer.m;
                    if (analytics == null) {
                        throw null;
                    }
                    for (k.e.b.b.y0.a.a_2 periodInfo : new ArrayList<>(analytics.i.a)) {
                        analytics.N(periodInfo.c, periodInfo.a);
                    }
                }
                preparingPlayer.C = mediaSource;
                mediaSource.c(preparingPlayer.d, preparingPlayer.m);
                k.e.b.b.r_2 audioFocus = preparingPlayer.o;
                boolean playWhenReady = preparingPlayer.e();
                if (audioFocus == null) {
                    throw null;
                }
                int playerCommand;
                if (playWhenReady) {
                    if (audioFocus.d != 0) {
                        audioFocus.a(true);
                    }
                    playerCommand = 1;
                } else {
                    playerCommand = -1;
                }
                preparingPlayer.N(preparingPlayer.e(), playerCommand);
                c0 internalPlayer = preparingPlayer.c;
                l0 playbackInfo = internalPlayer.F(false, false, true, 2);
                internalPlayer.p = true;
                internalPlayer.o++;
                internalPlayer.f.l.a.obtainMessage(0, 0, 0, mediaSource).sendToTarget();
                internalPlayer.N(playbackInfo, false, 4, 1, false);
            }
        }
    }

    public final void releasePlayer() {
        v0 player = this.player;
        if (player != null) {
            // Captured before release so the next preparePlayer and onSaveInstanceState resume
            // from here.
            playbackPosition = player.C();
        }
        v0 releasingPlayer = player;
        if (releasingPlayer != null) {
            releasingPlayer.O();
            k.e.b.b.q_2 noisyManager = releasingPlayer.n;
            if (noisyManager == null) {
                throw null;
            }
            if (noisyManager.c) {
                noisyManager.a.unregisterReceiver(noisyManager.b);
                noisyManager.c = false;
            }
            releasingPlayer.o.a(true);
            releasingPlayer.p.a = false;
            c0 internalPlayer = releasingPlayer.c;
            if (internalPlayer == null) {
                throw null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(internalPlayer)));
            sb.append(" [");
            sb.append("ExoPlayerLib/2.11.3");
            sb.append("] [");
            sb.append(d0.e_3);
            sb.append("] [");
            sb.append(e0.b());
            sb.append("]");
            Log.i("ExoPlayerImpl", sb.toString());
            k.e.b.b.d0 internalHandler = internalPlayer.f;
            // Blocks until the internal thread reports release. An interrupt during the wait is
            // remembered and re-asserted afterwards, so the caller's interrupt status isn't lost.
            synchronized (internalHandler) {
                if (!internalHandler.B && internalHandler.m.isAlive()) {
                    internalHandler.l.c(7);
                    boolean quit = false;
                    while (!internalHandler.B) {
                        try {
                            internalHandler.wait();
                        } catch (InterruptedException unused) {
                            quit = true;
                        }
                    }
                    if (quit) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            internalPlayer.e_3.removeCallbacksAndMessages(null);
            internalPlayer.t = internalPlayer.F(false, false, false, 1);
            releasingPlayer.H();
            Surface surface = releasingPlayer.s;
            if (surface != null) {
                if (releasingPlayer.t) {
                    surface.release();
                }
                releasingPlayer.s = null;
            }
            s_2 mediaSource = releasingPlayer.C;
            if (mediaSource != null) {
                mediaSource.d(releasingPlayer.m);
                releasingPlayer.C = null;
            }
            if (releasingPlayer.I) {
                throw null;
            }
            releasingPlayer.l.d(releasingPlayer.m);
            releasingPlayer.D = Collections.emptyList();
        }
        // Always cleared, so the next preparePlayer builds a new player. A call with no player
        // only resets this field. onPause, onStop and onDestroy each call this.
        this.player = null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while there is no view. A null result is looked up again next time, because
     * null entries read as misses. The cache is cleared in onDestroyView so views from an old
     * layout aren't returned.
     */
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    // lazily resolved view models
    public final j.f viewModel = k.e.b.d.e0.h.K2(j.g.NONE,
            () -> j.a.a.a.t0.m.j1.a.J(this, v_2.a(HistoryHostViewModel.class), null, null));

    public final j.f activityViewModel = k.e.b.d.e0.h.K2(j.g.NONE,
            () -> j.a.a.a.t0.m.j1.a.I(this, v_2.a(CastViewModel.class), null, null));

    /**
     * Order must match the indices read in getViewModel and getActivityViewModel.
     */
    public static final k_2[] viewModelProperties = {
            v_2.e(new r_2(v_2.a(LocalPlayerFragment.class), "viewModel", "getViewModel()Lcom/quarivio/castany/ui/localplayer/LocalPlayerViewModel;")),
            v_2.e(new r_2(v_2.a(LocalPlayerFragment.class), "activityViewModel", "getActivityViewModel()Lcom/quarivio/castany/ui/activity/MainViewModel;"))
    };

    public LocalPlayerFragment() {
        super();
    }

    public static final int orientationOf(LocalPlayerFragment fragment) {
        return fragment.getResources().getConfiguration().orientation;
    }

    public static final CastViewModel activityViewModelOf(LocalPlayerFragment fragment) {
        return fragment.getActivityViewModel();
    }

    /**
     * Both a player error and a failed Cast load end up here.
     */
    public static final void onPlaybackError(LocalPlayerFragment fragment) {
        fragment.reload();
    }

    /**
     * Only k reacts. r is left empty and the rest pass through to o0.
     */
    public final class PlayerEventListener implements p0.a {
        @Override
        public void B(m0 playbackParameters) {
            o0.c(this, playbackParameters);
        }

        @Override
        public void C(boolean isLoading) {
            o0.a(this, isLoading);
        }

        @Override
        public void a() {
            o0.h(this);
        }

        @Override
        public void e(int state) {
            o0.d(this, state);
        }

        @Override
        public void f(boolean playbackParameters) {
            o0.b(this, playbackParameters);
        }

        @Override
        public void g(int repeatMode) {
            o0.f(this, repeatMode);
        }

        @Override
        public void j0(int shuffleModeEnabled) {
            o0.g(this, shuffleModeEnabled);
        }

        @Override
        public void k(a0 e) {
            // Reloads before showing the error message.
            onPlaybackError(LocalPlayerFragment.this);
            ActivityUtils.showToast(e.getLocalizedMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void l(w0 timeline, int manifest) {
            o0.j(this, timeline, manifest);
        }

        @Override
        public void o(boolean reason) {
            o0.i(this, reason);
        }

        @Override
        public void r(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void y(TrackGroupArray trackGroups, k.e.b.b.i1.g trackSelections) {
            o0.l(this, trackGroups, trackSelections);
        }

        @Override
        @Deprecated
        public void s(w0 timeline, Object manifest, int reason) {
            o0.k(this, timeline, manifest, reason);
        }
    }

    public static final class Companion {
        /**
         * Holds nothing; the argument is ignored.
         */
        public Companion(j.y.c.f marker) {
        }
    }
}
