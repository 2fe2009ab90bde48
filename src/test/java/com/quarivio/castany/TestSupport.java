package com.quarivio.castany;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ktvn.videocast.R;
import com.quarivio.castany.ui.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared helpers of the tests and the launcher: start the app as Android does and wait on its looper. */
public final class TestSupport {

    /** Runs the main looper (and lets background threads work) until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /** The fragment shown in the activity's container. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Creates MainActivity as the launcher does and waits for the splash to hand over to the main screen. */
    public static ActivityController<MainActivity> startApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !(shown(controller.get()) instanceof app.ui.splash.SplashFragment), 10_000);
        return controller;
    }

    /** Koin is global: each test's application starts it again. */
    public static void stopApp() {
        GlobalContextExtKt.stopKoin();
    }
}
