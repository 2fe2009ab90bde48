package com.quarivio.castany;

import com.quarivio.castany.ui.activity.MainActivity;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android would: the application, then MainActivity with its
 * splash, and prints which screen shows once the splash has finished.
 */
public final class Launcher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() {
            MainActivity activity = TestSupport.startApp().get();
            System.out.println("Screen shown: " + TestSupport.shown(activity).getClass().getSimpleName());
            TestSupport.stopApp();
        }
    }
}
