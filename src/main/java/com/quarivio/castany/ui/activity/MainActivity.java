/*
 * Hosts the main cast screen. onCreate binds the layout to CastViewModel, prepares Play services,
 * ads and Conscrypt, and sets up Cast only when Play services report success. The cast listeners
 * are registered in onResume and removed in onPause, and ServerService stays bound from onStart to
 * onStop. A selected Media becomes a MediaInfo, which is saved to history on an IO coroutine and
 * posted to the view model, whose observers react to it.
 */
package com.quarivio.castany.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import app.databinding2.BaseViewModelBinding;
import com.quarivio.castany.model.Media;
import com.quarivio.castany.service.ServerService;
import app.ui.base.BaseActivity;
import app.media.callback.MediaSelectListener;
import app.cast.url.ActivityUtils;
import app.ui.observers.CastSessionListener;
import app.ui.observers.CastViewModel;
import app.ui.observers.CastStateChangeListener;
import app.ui.observers.FragmentSwitchObserver;
import app.ui.observers.MediaInfoObserver;
import app.ui.observers.SessionStateObserver;

import kotlin.reflect.KProperty;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.security.Provider;
import java.security.Security;

import app.common.platform.support.util.Helpers;


import com.google.android.gms.common.internal.Preconditions;
import androidx.lifecycle.MutableLiveData;

import observers.EventObservers;

import org.conscrypt.Conscrypt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class MainActivity extends BaseActivity<CastViewModel> implements MediaSelectListener {

    /**
     * Property reference for the lazy viewModel; getViewModel reads index 0 but builds its result
     * from the delegate alone.
     */
    public static final KProperty[] viewModelProperty = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "viewModel",
            "getViewModel()Lcom/quarivio/castany/ui/activity/MainViewModel;"))};
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    /**
     * LazyThreadSafetyMode.NONE runs ViewModelInitializer once on the first getViewModel call
     * without locking. Access must therefore come from a single thread.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
    /**
     * This field, castSessionListener and castContext are assigned together in onCreate and only
     * when Play services are available. Otherwise all three stay null, and onResume and onPause
     * then skip the cast work.
     */
    public CastStateListener castStateListener;
    public SessionManagerListener<CastSession> castSessionListener;
    public CastContext castContext;
    /**
     * Its callbacks are empty; bindService needs the connection object.
     */
    public ServiceConnection serviceConnection = new ServerServiceConnection();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A null event fails through Intrinsics.
        if (event == null) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            throw null;
        } else if (this.castContext != null) {
            CastContext castContext = this.castContext;
            if (castContext != null) {
                // The cast context only checks the calling thread; the event is always passed on.
                Preconditions.checkMainThread("Must be called from the main thread.");
                return super.dispatchKeyEvent(event);
            }
            Intrinsics.throwUninitializedPropertyAccessException("castContext");
            throw null;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Does nothing when the session has no remote media client. Otherwise it sends one load
     * request built from mediaInfo, startPoint, Boolean.TRUE and a rate of 1.0. A null session or
     * mediaInfo fails through Intrinsics first.
     */
    public void loadMedia(CastSession castSession, MediaInfo mediaInfo, long startPoint) {
        if (castSession == null) {
            Intrinsics.checkParameterIsNotNull(castSession, "castSession");
            throw null;
        } else if (mediaInfo == null) {
            Intrinsics.checkParameterIsNotNull(mediaInfo, "mediaInfo");
            throw null;
        } else {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData(mediaInfo, null, Boolean.TRUE, startPoint, 1.0D, null, null, null, null, null, null, 0L);
                remoteMediaClient.load(mediaLoadRequestData);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // setContentView must run before bindToAddedViews, because the binding is built from the
        // views already placed under android.R.id.content.
        setContentView(com.ktvn.videocast.R.layout.activity_main);
        ViewDataBinding binding = DataBindingUtil.bindToAddedViews(bindingComponent, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                0, com.ktvn.videocast.R.layout.activity_main);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil\n        \u2026, R.layout.activity_main)");
        BaseViewModelBinding viewBinding = (BaseViewModelBinding) binding;
        // With a lifecycle owner, LiveData expressions in the layout update while the activity is
        // started.
        viewBinding.setLifecycleOwner(this);
        viewBinding.setViewModel(this.getViewModel());
        // Starts Play services' own resolution flow if needed. The returned task is not awaited,
        // so the check below sees the status at that moment.
        new GoogleApiAvailability().makeGooglePlayServicesAvailable(this);
        MobileAds.initialize(this);
        Provider newProvider = Conscrypt.newProvider();
        // Position 1 is the highest priority, so Java security lookups such as TLS prefer
        // Conscrypt over the platform providers.
        Security.insertProviderAt(newProvider, 1);

        int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // 0 is ConnectionResult.SUCCESS; any other code takes the toast branch.
        boolean isGooglePlayServicesAvailable = isAvailable == 0;
        if (isGooglePlayServicesAvailable) {
            this.castStateListener = new CastStateChangeListener(this);
            this.castSessionListener = new CastSessionListener(this);
            CastContext sharedInstance = CastContext.getSharedInstance(this);
            Intrinsics.checkExpressionValueIsNotNull(sharedInstance, "CastContext.getSharedInstance(this)");
            this.castContext = sharedInstance;
            MutableLiveData<CastSession> castSessionLiveData = this.getViewModel().castSession;
            CastContext castContext = this.castContext;
            if (castContext != null) {
                SessionManager sessionManager = castContext.getSessionManager();
                Intrinsics.checkExpressionValueIsNotNull(sessionManager, "castContext.sessionManager");
                CastSession castSession = sessionManager.getCurrentCastSession();
                // Seeds the LiveData with the session that is current now, which is null when none
                // is connected.
                castSessionLiveData.setValue(castSession);
                CastViewModel viewModel = this.getViewModel();
                // The same five observers are attached in both branches. They are tied to this
                // lifecycle and are dropped when the activity is destroyed.
                viewModel.castState.observe(this, SessionStateObserver.INSTANCE);
                viewModel.mediaInfo.observe(this, new MediaInfoObserver<>(this));
                viewModel.currentFragment.observe(this, new FragmentSwitchObserver<>(this));
                viewModel.homeEvent.observe(this, EventObservers.HOME_EVENT_OBSERVER);
                viewModel.castEvent.observe(this, EventObservers.CAST_EVENT_OBSERVER);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("castContext");
                throw null;
            }
        } else {
            // Without Play services the user gets a long toast. The observers are still attached,
            // but castContext and the listeners stay null.
            String msg = Helpers.getString(com.ktvn.videocast.R.string.toast_google_play_service_not_installed_yet);
            ActivityUtils.showToast(msg, Toast.LENGTH_LONG);
            CastViewModel viewModel = this.getViewModel();
            viewModel.castState.observe(this, SessionStateObserver.INSTANCE);
            viewModel.mediaInfo.observe(this, new MediaInfoObserver<>(this));
            viewModel.currentFragment.observe(this, new FragmentSwitchObserver<>(this));
            viewModel.homeEvent.observe(this, EventObservers.HOME_EVENT_OBSERVER);
            viewModel.castEvent.observe(this, EventObservers.CAST_EVENT_OBSERVER);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates ServerService if it is not running, which starts the file
        // server in its onCreate. Binding here and unbinding in onStop must stay paired, since
        // unbinding a connection that is not bound throws.
        Intent bindService = new Intent(this, ServerService.class);
        this.bindService(bindService, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.unbindService(serviceConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds both listeners only when castContext exists. They are always assigned together with
        // castContext, so the Intrinsics branches are not reached through onCreate.
        CastContext castContext = this.castContext;
        if (castContext != null) {
            CastStateListener stateListener = this.castStateListener;
            if (stateListener != null) {
                castContext.addCastStateListener(stateListener);
                castContext = this.castContext;
                if (castContext != null) {
                    SessionManager sessionManager = castContext.getSessionManager();
                    SessionManagerListener<CastSession> sessionListener = this.castSessionListener;
                    if (sessionListener != null) {
                        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("castSessionListener");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("castContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume by removing the same two listeners, so no callbacks arrive while the
        // activity is paused.
        CastContext castContext = this.castContext;
        if (castContext != null) {
            CastStateListener stateListener = this.castStateListener;
            if (stateListener != null) {
                if (stateListener != null) {
                    castContext.removeCastStateListener(stateListener);
                }
                castContext = this.castContext;
                if (castContext != null) {
                    SessionManager sessionManager = castContext.getSessionManager();
                    SessionManagerListener<CastSession> sessionListener = this.castSessionListener;
                    if (sessionListener != null) {
                        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("castSessionListener");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("castContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Forces portrait and clears castEvent before the default back handling.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getViewModel().castEvent.setValue(null);
        super.onBackPressed();
    }

    @Override
    public CastViewModel getViewModel() {
        // The first call runs ViewModelInitializer; later calls return the same CastViewModel.
        Lazy delegate = this.viewModelDelegate;
        KProperty property = viewModelProperty[0];
        return (CastViewModel) delegate.getValue();
    }

    @Override
    public void onMediaInfoSelected(MediaInfo mediaInfo) {
        // A null mediaInfo is ignored. The save runs on GlobalScope with the IO dispatcher, so it
        // is not cancelled with this activity and is not ordered against the setValue below.
        // setValue must run on the main thread.
        if (mediaInfo != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
            new SaveMediaCoroutine(null, this,
                mediaInfo));
            this.getViewModel().mediaInfo.setValue(mediaInfo);
        }
    }

    @Override
    public void onMediaSelected(Media media) {
        // toMediaInfo throws IllegalArgumentException for a null contentId, so nothing is saved or
        // posted in that case.
        this.onMediaInfoSelected(media.toMediaInfo());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // TAG is "MainActivity".
        String simpleName = MainActivity.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "MainActivity::class.java.simpleName");
        TAG = simpleName;
    }
}
