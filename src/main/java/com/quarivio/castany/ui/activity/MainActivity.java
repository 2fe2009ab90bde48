package com.quarivio.castany.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import app.databinding2.BaseViewModelBinding;
import com.quarivio.castany.model.Media;
import com.quarivio.castany.service.ServerService;
import app.ui.base.BaseActivity;
import app.media.callback.MediaSelectListener;
import app.cast.url.ActivityUtils;
import app.ui.observers.CastSessionListener;
import app.ui.observers.CastViewModel;
import app.ui.observers.CastVolumeListener;
import app.ui.observers.FragmentSwitchObserver;
import app.ui.observers.MediaInfoObserver;
import app.ui.observers.SessionStateObserver;

import j.a.k_2;
import j.g;
import j.y.c.i;
import j.y.c.r_2;
import j.y.c.v_2;

import java.security.Provider;
import java.security.Security;

import k.e.b.c.d.c.b0;
import k.e.b.c.d.c.c;
import k.e.b.c.d.c.d;
import k.e.b.c.d.c.o_2;
import k.e.b.c.d.c.p0;
import k.e.b.c.d.c.p_2;
import k.e.b.d.e0.h;

import l.a.l0;
import l.a.u0;

import com.google.android.gms.common.internal.Preconditions;
import o.l.e;
import androidx.lifecycle.MutableLiveData;

import observers.EventObservers;

import org.conscrypt.Conscrypt;

/**
 * Main screen. It binds ServerService while started, registers the cast listeners while resumed
 * and forwards selected media to the view model and history.
 */
public final class MainActivity extends BaseActivity<CastViewModel> implements MediaSelectListener {

    public static final k_2[] viewModelProperty = {v_2.e(new r_2(v_2.a(MainActivity.class), "viewModel",
            "getViewModel()Lcom/quarivio/castany/ui/activity/MainViewModel;"))};
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    public final j.f viewModelDelegate = h.K2(g.NONE, new ViewModelInitializer(this, null, null));
    public d castStateListener;
    public p_2<c> castSessionListener;
    public k.e.b.c.d.c.b castContext;
    public ServiceConnection serviceConnection = new CastServiceConnection();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event == null) {
            i.g("event");
            throw null;
        } else if (this.castContext != null) {
            k.e.b.c.d.c.b castContext = this.castContext;
            if (castContext != null) {
                // The cast context only checks the calling thread; the event is always passed on.
                Preconditions.checkMainThread("Must be called from the main thread.");
                return super.dispatchKeyEvent(event);
            }
            i.i("castContext");
            throw null;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public void loadMedia(c castSession, MediaInfo mediaInfo, long startPoint) {
        if (castSession == null) {
            i.g("castSession");
            throw null;
        } else if (mediaInfo == null) {
            i.g("mediaInfo");
            throw null;
        } else {
            k.e.b.c.d.c.r.d remoteMediaClient = castSession.f();
            // Without a remote media client, nothing is loaded and no error is raised.
            if (remoteMediaClient != null) {
                // Autoplay is on, playback rate is 1.0 and playback starts at startPoint.
                MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData(mediaInfo, null, Boolean.TRUE, startPoint, 1.0D, null, null, null, null, null, null, 0L);
                remoteMediaClient.p(mediaLoadRequestData);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        e bindingComponent = o.l.f.b;
        setContentView(com.ktvn.videocast.R.layout.activity_main);
        ViewDataBinding binding = o.l.f.b(bindingComponent, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                0, com.ktvn.videocast.R.layout.activity_main);
        i.b(binding, "DataBindingUtil\n        \u2026, R.layout.activity_main)");
        BaseViewModelBinding viewBinding = (BaseViewModelBinding) binding;
        viewBinding.p(this);
        viewBinding.setViewModel(this.getViewModel2());
        new k.e.b.c.e.c().d(this);
        MobileAds.initialize(this);
        // Conscrypt is put at position 1, the most preferred security provider, before any cast or
        // network setup below.
        Provider newProvider = Conscrypt.newProvider();
        Security.insertProviderAt(newProvider, 1);

        int isAvailable = k.e.b.c.e.c.d_4.c(this, k.e.b.c.e.d.a_5);
        // Only a result of 0 counts as available. Any other result skips all cast setup and leaves
        // castContext null.
        boolean isGooglePlayServicesAvailable = isAvailable == 0;
        // With castContext null, dispatchKeyEvent, onResume and onPause skip every cast call.
        if (isGooglePlayServicesAvailable) {
            this.castStateListener = (new CastVolumeListener(this));
            this.castSessionListener = new CastSessionListener(this);
            k.e.b.c.d.c.b sharedInstance = k.e.b.c.d.c.b.d(this);
            i.b(sharedInstance, "CastContext.getSharedInstance(this)");
            this.castContext = sharedInstance;
            MutableLiveData<c> castSessionLiveData = this.getViewModel2().castSession;
            k.e.b.c.d.c.b castContext = this.castContext;
            if (castContext != null) {
                o_2 sessionManager = castContext.b();
                i.b(sessionManager, "castContext.sessionManager");
                c castSession = sessionManager.c();
                // Seeds the live data with the session that is already current, so a session
                // running before launch is shown.
                castSessionLiveData.setValue(castSession);
                CastViewModel viewModel = this.getViewModel2();
                // The same five observers are registered in both branches; keep the two lists in
                // step.
                viewModel.castState.observe(this, SessionStateObserver.INSTANCE);
                viewModel.mediaInfo.observe(this, new MediaInfoObserver<>(this));
                viewModel.renroVioLiveData.observe(this, new FragmentSwitchObserver<>(this));
                viewModel.homeEvent.observe(this, EventObservers.HOME_EVENT_OBSERVER);
                viewModel.castEvent.observe(this, EventObservers.CAST_EVENT_OBSERVER);

            } else {
                i.i("castContext");
                throw null;
            }
        } else {
            // The long toast is the only sign that cast is unavailable; the rest of the screen
            // still loads.
            String msg = h.F1(com.ktvn.videocast.R.string.toast_google_play_service_not_installed_yet);
            ActivityUtils.showToast(msg, 1);
            CastViewModel viewModel = this.getViewModel2();
            viewModel.castState.observe(this, SessionStateObserver.INSTANCE);
            viewModel.mediaInfo.observe(this, new MediaInfoObserver<>(this));
            viewModel.renroVioLiveData.observe(this, new FragmentSwitchObserver<>(this));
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
        Intent bindService = new Intent(this, ServerService.class);
        // Bound in onStart and unbound in onStop, so these calls must stay paired.
        // BIND_AUTO_CREATE creates the service, and with it the server, if it is not running.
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
        k.e.b.c.d.c.b castContext = this.castContext;
        if (castContext != null) {
            d stateListener = this.castStateListener;
            if (stateListener != null) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                Preconditions.checkNotNull(stateListener);
                // Both the state listener and the session listener added here are removed in
                // onPause; keep the pair symmetric.
                o_2 manager = castContext.c;
                Preconditions.checkNotNull(stateListener);

                try {
                    // A RemoteException is only logged, and the session listener is still added
                    // after it.
                    manager.a.l7(new b0(stateListener));
                } catch (RemoteException ex) {
                    o_2.c.b(ex, "Unable to call %s on %s.", "addCastStateListener", p0.class.getSimpleName());
                }
                castContext = this.castContext;
                if (castContext != null) {
                    o_2 sessionManager = castContext.b();
                    p_2<c> sessionListener = this.castSessionListener;
                    if (sessionListener != null) {
                        sessionManager.a(sessionListener, c.class);
                    } else {
                        i.i("castSessionListener");
                        throw null;
                    }
                } else {
                    i.i("castContext");
                    throw null;
                }
            } else {
                i.i("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        k.e.b.c.d.c.b castContext = this.castContext;
        if (castContext != null) {
            d stateListener = this.castStateListener;
            if (stateListener != null) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                if (stateListener != null) {
                    o_2 manager = castContext.c;

                    try {
                        // A failed removal is only logged, and the session listener is still
                        // removed after it.
                        manager.a.b1(new b0(stateListener));
                    } catch (RemoteException ex) {
                        o_2.c.b(ex, "Unable to call %s on %s.", "removeCastStateListener", p0.class.getSimpleName());
                    }
                }
                castContext = this.castContext;
                if (castContext != null) {
                    o_2 sessionManager = castContext.b();
                    p_2<c> sessionListener = this.castSessionListener;
                    if (sessionListener != null) {
                        sessionManager.e(sessionListener, c.class);
                    } else {
                        i.i("castSessionListener");
                        throw null;
                    }
                } else {
                    i.i("castContext");
                    throw null;
                }
            } else {
                i.i("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Forces portrait and clears castEvent before the default back handling.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getViewModel2().castEvent.setValue(null);
        super.onBackPressed();
    }

    @Override
    public CastViewModel getViewModel2() {
        j.f delegate = this.viewModelDelegate;
        k_2 property = viewModelProperty[0];
        return (CastViewModel) delegate.getValue();
    }

    @Override
    public void onMediaInfoSelected(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            // The history save runs as a coroutine, and the live data is updated right away
            // without waiting for it.
            j.a.a.a.t0.m.j1.a.W(u0.f, l0.b_4, null,
            new SaveMediaCoroutine(null, this,
                mediaInfo), 2, null);
            this.getViewModel2().mediaInfo.setValue(mediaInfo);
        }
    }

    @Override
    public void onMediaSelected(Media media) {
        // Throws IllegalArgumentException when the media has a null contentId.
        this.onMediaInfoSelected(media.toMediaInfo());
    }

    public static final class Companion {
        public Companion(j.y.c.f marker) {
        }
    }

    static {
        String simpleName = MainActivity.class.getSimpleName();
        i.b(simpleName, "MainActivity::class.java.simpleName");
        TAG = simpleName;
    }
}
