/*
 * Checks that a normal start with its splash ends on MainFragment; tearDown stops Koin so that the
 * next test's application can start it again.
 */
package com.quarivio.castany;

import static org.junit.Assert.assertTrue;

import app.renroVio.dialogs.MainFragment;

import com.quarivio.castany.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        TestSupport.stopApp();
    }

    @Test
    public void splashFinishesOnTheMainScreen() {
        MainActivity activity = TestSupport.startApp().get();
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);
    }
}
