/*
 * Plays one Cast MediaInfo locally with ExoPlayer and hands it to a Cast receiver when a session
 * becomes active. The media comes from the "media" argument or from saved state, and its content
 * id selects an HLS source when it contains ".m3u8" and a progressive source otherwise.
 * preparePlayer builds a SimpleExoPlayer, seeks it to playbackPosition, attaches it to the video
 * view and prepares it. releasePlayer writes the position back into playbackPosition, tears the
 * player down and nulls the field. The lifecycle methods pair these two calls, and onViewCreated
 * wires the data source factory, cookie handler, controller listener and the cast-session and
 * orientation observers.
 */
package app.history.viewmodel;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import app.common.platform.support.util.Helpers;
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

import com.google.android.exoplayer2.AudioBecomingNoisyManager;
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.ktvn.videocast.R;
import com.quarivio.castany.CastAnyApplication;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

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
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class LocalPlayerFragment extends BaseFragment {
    public static final String TAG = LocalPlayerFragment.class.getSimpleName();
    public static final Companion Companion = new Companion(null);

    /**
     * Installed as the process-wide default CookieHandler in onViewCreated. ACCEPT_ORIGINAL_SERVER
     * keeps only cookies whose domain matches the server that sent them.
     */
    public static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Maps view ids to views found under getView(). _$_findCachedViewById fills it, and
     * onDestroyView clears it so views from a destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache;

    /**
     * Null whenever no player is live. preparePlayer builds one only while it is null, and
     * releasePlayer always ends by setting it back to null.
     */
    public SimpleExoPlayer player;

    /**
     * Resume point in milliseconds. releasePlayer and onCreate write it; preparePlayer and
     * CastSessionObserver's local branch seek to it.
     */
    public long playbackPosition;

    /**
     * Its content id is used as the playback URL by preparePlayer, and its metadata title feeds
     * getTitleText.
     */
    public MediaInfo mediaInfo;

    /**
     * Set in onViewCreated and handed by preparePlayer to both source types. The fragment
     * lifecycle runs onViewCreated before onStart, so it is set before the first prepare.
     */
    public DataSource.Factory dataSourceFactory;

    /**
     * The source most recently built by preparePlayer; a new one replaces it each time a player is
     * built.
     */
    public MediaSource mediaSource;

    /**
     * The lazy runs with LazyThreadSafetyMode.NONE, so the first call should come from one thread,
     * in practice the main thread. The view model is scoped to this fragment.
     */
    public final HistoryHostViewModel getViewModel() {
        Lazy viewModel = this.viewModel;
        KProperty property = viewModelProperties[0];
        return (HistoryHostViewModel) viewModel.getValue();
    }

    /**
     * Resolved against the host activity, so this is the same instance other screens of that
     * activity see. CastSessionObserver's source and ControllerVisibilityListener reach it through
     * this getter.
     */
    public final CastViewModel getActivityViewModel() {
        Lazy activityViewModel = this.activityViewModel;
        KProperty property = viewModelProperties[1];
        return (CastViewModel) activityViewModel.getValue();
    }

    @Override
    public String getTitleText() {
        MediaInfo info = mediaInfo;
        String titleText = null;
        if (info != null) {
            MediaMetadata metadata = info.getMetadata();
            if (metadata != null) {
                titleText = metadata.getString(MediaMetadata.KEY_TITLE);
            }
        }
        return titleText == null ? "" : titleText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared homeEvent before any arguments are read; ControllerVisibilityListener
        // does the same on each controller change.
        getActivityViewModel().homeEvent.setValue(null);
        Bundle args = getArguments();
        if (args != null) {
            mediaInfo = (MediaInfo) args.getParcelable("media");
        }
        // Saved state is applied after the arguments, so after recreation it overrides the "media"
        // argument and restores the resume point.
        if (savedInstanceState != null) {
            mediaInfo = (MediaInfo) savedInstanceState.getParcelable("media");
            playbackPosition = savedInstanceState.getLong("position");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items added earlier by the activity or other fragments, so only player_menu items
        // and the Cast button appear.
        menu.clear();
        inflater.inflate(R.menu.player_menu, menu);
        // Binds the Cast route button to the media_route_menu_item entry that player_menu just
        // inflated.
        CastButtonFactory.setUpMediaRouteButton(getContext(), menu, R.id.media_route_menu_item);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view lifecycle owner lets LiveData-bound fields in the layout update while the view
        // exists and stop when it is destroyed.
        FragmentLocalPlayerBinding binding = FragmentLocalPlayerBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view that was just destroyed, so they must not be
        // returned for a later view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // releasePlayer runs whatever Util.SDK_INT is, so no player survives a pause. onResume
        // rebuilds it from playbackPosition.
        if (Util.SDK_INT > 23) {
            // A SphericalGLSurfaceView must be paused along with the player; other surface types
            // need no call.
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.surfaceView;
            if (child instanceof SphericalGLSurfaceView) {
                ((SphericalGLSurfaceView) child).onPause();
            }
        }
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // preparePlayer returns early when a player exists. So when Util.SDK_INT <= 23 and both
        // onStart and onResume call it, only one player is built.
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayer();
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.surfaceView;
            if (child instanceof SphericalGLSurfaceView) {
                ((SphericalGLSurfaceView) child).onResume();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads back, so media and resume point survive
        // recreation.
        outState.putParcelable("media", mediaInfo);
        outState.putLong("position", playbackPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Mirrors onResume. On SDK 23 and below, preparePlayer is called here and again in
        // onResume, but its null check builds only one player.
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayer();
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.surfaceView;
            if (child instanceof SphericalGLSurfaceView) {
                ((SphericalGLSurfaceView) child).onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // On newer SDKs, onStop repeats the pause step, but the player was already released in
        // onPause, so releasePlayer here only nulls the field again.
        if (Util.SDK_INT > 23) {
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            View child = playerView.surfaceView;
            if (child instanceof SphericalGLSurfaceView) {
                ((SphericalGLSurfaceView) child).onPause();
            }
        }
        releasePlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CastAnyApplication application = Helpers.application();
        // Built from the application's HTTP factory and download cache. It must exist before
        // preparePlayer runs, because both source types read it.
        dataSourceFactory = application.createDownloadManager(
                new DefaultDataSourceFactory(application, application.createHttpFactory()),
                application.getDownloadCache()
        );

        // Installs the shared cookie manager only when another handler, or none, is the default.
        // Intrinsics.areEqual compares with equals and accepts nulls.
        if (!Intrinsics.areEqual(CookieHandler.getDefault(), DEFAULT_COOKIE_MANAGER)) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

        PlayerView videoView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
        // From here on every controller show or hide updates the toolbar and controlsVisibility.
        videoView.setControllerVisibilityListener(new ControllerVisibilityListener(this));
        videoView.requestFocus();
        // Returns the same cached instance, so the settings below apply to the view already
        // configured above.
        videoView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
        videoView.setResizeMode(0);
        videoView.setUseController(true);

        // CastSessionObserver moves playback to an active Cast session. toggleOrientationEvent toggles the
        // screen orientation.
        getActivityViewModel().castSession.observe(getViewLifecycleOwner(), new CastSessionObserver<>(this));
        // Registered with the view lifecycle owner, so both observers stop when the view is
        // destroyed and are added again with a new view.
        getViewModel().toggleOrientationEvent.observe(getViewLifecycleOwner(), new OrientationObserver<>(this));
    }

    /**
     * Does nothing while a player exists. Otherwise it builds, in order, the media source, the
     * player, the error listener, the seek to playbackPosition, the view attachment and the
     * prepare. Seeking before the prepare makes playback start at the saved point.
     */
    public final void preparePlayer() {
        if (player == null) {
            MediaInfo info = this.mediaInfo;
            String url = null;
            if (info != null) {
                // The content id serves as the media URL; it stays null when mediaInfo is null.
                url = info.getContentId();
            }
            MediaSource mediaSource;
            String format = ".m3u8";
            // The check is case-sensitive and matches anywhere in the URL. For example
            // "video/index.m3u8?t=1" goes to HLS, while "clip.mp4" and a null URL go to the
            // progressive branch.
            if (url != null && StringsKt.contains(url, format, false)) {
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                Uri uri = Uri.parse(url);
                // builds the source from the factory's settings
                DefaultHlsDataSourceFactory hlsDataSourceFactory = factory.hlsDataSourceFactory;
                LoadErrorHandlingPolicy loadErrorPolicy = factory.loadErrorHandlingPolicy;
                // The HLS source takes the factory's default extractor, DRM, loader and
                // error-policy settings. Its playlist tracker is created from the same data source
                // factory and error policy.
                mediaSource = new HlsMediaSource(uri, hlsDataSourceFactory, factory.extractorFactory, factory.compositeSequenceableLoaderFactory,
                        factory.drmSessionManager, loadErrorPolicy,
                        factory.playlistTrackerFactory.createTracker(hlsDataSourceFactory, loadErrorPolicy, factory.playlistParserFactory),
                        false, factory.metadataType, false, null, null);
                Intrinsics.checkExpressionValueIsNotNull(mediaSource, "HlsMediaSource.Factory(d…diaSource(Uri.parse(uri))");
            } else {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.DUMMY;
                DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                Uri uri = Uri.parse(url);
                // Progressive playback uses the default extractors, no DRM and the default load
                // error policy, all over the shared dataSourceFactory.
                mediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, drmSessionManager,
                        loadErrorPolicy, null, 1048576, null);
                Intrinsics.checkExpressionValueIsNotNull(mediaSource, "ProgressiveMediaSource.F…diaSource(Uri.parse(uri))");
            }
            this.mediaSource = mediaSource;

            // The player needs a context, so this throws when the fragment is detached.
            Context context = getContext();
            if (context == null) {
                throw new NullPointerException();
            }
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            // The bandwidth meter is a process singleton shared by every player; releasePlayer
            // removes this player's collector from it.
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
            // The player is bound to the calling thread's looper, or the main looper when that
            // thread has none. Its methods must then be called on that thread, which
            // verifyApplicationThread checks.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            Clock clock = Clock.DEFAULT;
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(clock);
            Clock playerClock = Clock.DEFAULT;
            Assertions.checkState(true);
            player = new SimpleExoPlayer(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, playerClock, looper);

            PlayerEventListener playerEventListener = new PlayerEventListener();
            player.verifyApplicationThread();
            // Registers the listener whose onPlayerError calls onPlaybackError and shows the error
            // as a toast.
            player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(playerEventListener));

            SimpleExoPlayer seekingPlayer = player;
            if (seekingPlayer != null) {
                // A fresh player starts at playbackPosition, which is 0 for media that has never
                // been played.
                seekingPlayer.seekTo(seekingPlayer.getCurrentWindowIndex(), playbackPosition);
            }

            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.videoView);
            playerView.setPlayer(player);

            SimpleExoPlayer preparingPlayer = player;
            if (preparingPlayer != null) {
                preparingPlayer.verifyApplicationThread();
                // Detaches the analytics collector from any earlier source and reports each of its
                // queued media periods as released. A freshly built player has no earlier source,
                // so this part is skipped.
                MediaSource previousSource = preparingPlayer.mediaSource;
                if (previousSource != null) {
                    previousSource.removeEventListener(preparingPlayer.analyticsCollector);
                    AnalyticsCollector analytics = preparingPlayer.analyticsCollector;
                    if (analytics == null) {
                        throw null;
                    }
                    // The queue is copied before the loop, so the loop is not disturbed if
                    // releasing a period changes the queue.
                    for (AnalyticsCollector.MediaPeriodInfo periodInfo : new ArrayList<>(analytics.mediaPeriodQueueTracker.mediaPeriodInfoQueue)) {
                        analytics.onMediaPeriodReleased(periodInfo.windowIndex, periodInfo.mediaPeriodId);
                    }
                }
                preparingPlayer.mediaSource = mediaSource;
                mediaSource.addEventListener(preparingPlayer.eventHandler, preparingPlayer.analyticsCollector);
                AudioFocusManager audioFocus = preparingPlayer.audioFocusManager;
                boolean playWhenReady = preparingPlayer.getPlayWhenReady();
                if (audioFocus == null) {
                    throw null;
                }
                int playerCommand;
                // playWhenReady true drops any held audio focus (state not 0) and passes command
                // 1; false passes -1. updatePlayWhenReady receives the flag unchanged together
                // with that command.
                if (playWhenReady) {
                    if (audioFocus.audioFocusState != 0) {
                        audioFocus.abandonAudioFocus(true);
                    }
                    playerCommand = 1;
                } else {
                    playerCommand = -1;
                }
                preparingPlayer.updatePlayWhenReady(preparingPlayer.getPlayWhenReady(), playerCommand);
                ExoPlayerImpl playerImpl = preparingPlayer.player;
                // The pending-prepare flag and the operation counter are set before the message is
                // posted. They are already in place when the playback thread picks up message 0
                // carrying the new source.
                PlaybackInfo playbackInfo = playerImpl.getResetPlaybackInfo(false, false, true, 2);
                playerImpl.hasPendingPrepare = true;
                playerImpl.pendingOperationAcks++;
                playerImpl.internalPlayer.handler.handler.obtainMessage(0, 0, 0, mediaSource).sendToTarget();
                // Publishes the reset playback info to the player's state.
                playerImpl.updatePlaybackInfo(playbackInfo, false, 4, 1, false);
            }
        }
    }

    /**
     * Saves the position, shuts the player down and clears the field. With no player it only sets
     * player to null again, so onPause, onStop and onDestroy can each call it.
     */
    public final void releasePlayer() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            // Read before any teardown; once the player is released, its position no longer
            // reflects playback.
            playbackPosition = player.getCurrentPosition();
        }
        SimpleExoPlayer releasingPlayer = player;
        if (releasingPlayer != null) {
            releasingPlayer.verifyApplicationThread();
            AudioBecomingNoisyManager noisyManager = releasingPlayer.audioBecomingNoisyManager;
            if (noisyManager == null) {
                throw null;
            }
            // The flag is checked and cleared around unregistering, so the receiver is never
            // unregistered twice.
            if (noisyManager.receiverRegistered) {
                noisyManager.context.unregisterReceiver(noisyManager.receiver);
                noisyManager.receiverRegistered = false;
            }
            // Gives up audio focus and stops holding the device awake before the playback thread
            // is stopped.
            releasingPlayer.audioFocusManager.abandonAudioFocus(true);
            releasingPlayer.wakeLockManager.stayAwake = false;
            ExoPlayerImpl playerImpl = releasingPlayer.player;
            if (playerImpl == null) {
                throw null;
            }
            // Builds a log line with the player's identity hash, the library version text, device
            // info and the registered modules.
            StringBuilder sb = new StringBuilder();
            sb.append("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(playerImpl)));
            sb.append(" [");
            sb.append("ExoPlayerLib/2.11.3");
            sb.append("] [");
            sb.append(Util.DEVICE_DEBUG_INFO);
            sb.append("] [");
            sb.append(ExoPlayerLibraryInfo.registeredModules());
            sb.append("]");
            Log.i("ExoPlayerImpl", sb.toString());
            ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
            // When the playback thread is still alive and not yet released, sends message 7 and
            // waits on the internal player's monitor until released turns true. An interrupt does
            // not end the wait early. It is recorded and re-raised on the current thread
            // afterwards.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    boolean quit = false;
                    while (!internalPlayer.released) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException unused) {
                            quit = true;
                        }
                    }
                    if (quit) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Drops any pending events on the event handler.
            playerImpl.eventHandler.removeCallbacksAndMessages(null);
            // Resets the stored playback info.
            playerImpl.playbackInfo = playerImpl.getResetPlaybackInfo(false, false, false, 1);
            releasingPlayer.removeSurfaceCallbacks();
            Surface surface = releasingPlayer.surface;
            if (surface != null) {
                // Only a surface the player created itself is released; a surface owned elsewhere
                // just loses this reference.
                if (releasingPlayer.ownsSurface) {
                    surface.release();
                }
                releasingPlayer.surface = null;
            }
            MediaSource mediaSource = releasingPlayer.mediaSource;
            if (mediaSource != null) {
                mediaSource.removeEventListener(releasingPlayer.analyticsCollector);
                releasingPlayer.mediaSource = null;
            }
            if (releasingPlayer.isPriorityTaskManagerRegistered) {
                throw null;
            }
            // The meter is the shared singleton from preparePlayer, so this player's collector
            // must not stay registered on it.
            releasingPlayer.bandwidthMeter.removeEventListener(releasingPlayer.analyticsCollector);
            releasingPlayer.currentCues = Collections.emptyList();
        }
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
     * Returns the view with this id, looking it up under getView() on a cache miss. It returns
     * null when the fragment has no view. A lookup that finds nothing stores null, and the next
     * call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key for both get and put.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers teardown paths where the player still exists at destruction.
        releasePlayer();
    }

    // lazily resolved view models
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(HistoryHostViewModel.class), null));

    /**
     * Resolved against requireActivity(), so first use needs the fragment to be attached and
     * yields the activity-scoped instance.
     */
    public final Lazy activityViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> ViewModelStoreOwnerExtKt.getViewModel(this.requireActivity(), null, null, Reflection.getOrCreateKotlinClass(CastViewModel.class), null));

    /**
     * Indices 0 and 1 match the viewModel and activityViewModel getters. The lookups fetch them
     * but do not change what the getters return.
     */
    public static final KProperty[] viewModelProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalPlayerFragment.class), "viewModel", "getViewModel()Lcom/quarivio/castany/ui/localplayer/LocalPlayerViewModel;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalPlayerFragment.class), "activityViewModel", "getActivityViewModel()Lcom/quarivio/castany/ui/activity/MainViewModel;"))
    };

    public LocalPlayerFragment() {
        super();
    }

    /**
     * Reads the current configuration's orientation; OrientationObserver compares it with
     * ORIENTATION_PORTRAIT.
     */
    public static final int orientationOf(LocalPlayerFragment fragment) {
        return fragment.getResources().getConfiguration().orientation;
    }

    /**
     * Accessor used by ControllerVisibilityListener to reach the activity-scoped view model.
     */
    public static final CastViewModel activityViewModelOf(LocalPlayerFragment fragment) {
        return fragment.getActivityViewModel();
    }

    /**
     * Shared entry point for PlayerEventListener.onPlayerError and
     * MediaLoadCallback.onStatusUpdated; it calls reload on the fragment.
     */
    public static final void onPlaybackError(LocalPlayerFragment fragment) {
        fragment.reload();
    }

    /**
     * Only onPlayerError reacts. onPlayerStateChanged is left empty and the rest pass through to
     * the Player.EventListener defaults.
     */
    public final class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.EventListener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // reload runs before the toast, which shows the exception's localized message for
            // Toast.LENGTH_LONG.
            onPlaybackError(LocalPlayerFragment.this);
            ActivityUtils.showToast(e.getLocalizedMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        @Deprecated
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }
    }

    /**
     * Holds no state; its only instance is the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
