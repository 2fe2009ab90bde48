/*
 * Robolectric tests of how the app uses ad settings. A JSON file named by the
 * castany.firestore.json system property supplies the config/admob document. The tests check the
 * banner on the main screen, the cached config, dropping banners by position, and that back is
 * ignored while an ad shows. Every test starts the app through TestSupport; tearDown stops it and
 * resets the shared AdManager.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import app.cast.url2.AdmobConfigLoader;
import app.history.fragment.RenroVioFragment;

import com.google.android.gms.ads.AdView;
import com.ktvn.videocast.R;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.admob.AdmobConfig;
import com.quarivio.castany.ads.AdPlacement;
import com.quarivio.castany.ui.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** AdManager.instance lives for the whole JVM: put back what a test changed. */
    @After
    public void tearDown() {
        // Without this, a later test would still read the ads-on file.
        System.clearProperty("castany.firestore.json");
        AdManager.getInstance().config = new AdmobConfig();
        AdManager.getInstance().isShowingAd = false;
        TestSupport.stopApp();
    }

    /**
     * Writes ads on with banner id banner-1 and interstitial id inter-1, points the property at
     * the file, then starts the app and returns its activity.
     */
    private MainActivity startWithAds() throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(),
                "{\"config/admob\":{\"enable\":true,\"bannerId\":\"banner-1\",\"interstitialId\":\"inter-1\"}}");
        System.setProperty("castany.firestore.json", file.getPath());
        return TestSupport.startApp().get();
    }

    private static ViewGroup adContainer(MainActivity activity) {
        // The ad container of the fragment currently shown.
        return TestSupport.shown(activity).requireView().findViewById(R.id.containerAdView);
    }

    @Test
    public void splashConfigIsCachedBannersLoadAndCastHistoryOpensWithoutAnAd() throws Exception {
        MainActivity activity = startWithAds();
        assertTrue(adContainer(activity).getChildAt(0) instanceof AdView);
        // Reading the cache back shows that the startup load stored all three fields.
        AdmobConfig cached = AdmobConfigLoader.loadAdmobConfig();
        assertTrue(cached.enable);
        assertEquals("banner-1", cached.bannerId);
        assertEquals("inter-1", cached.interstitialId);

        // Cast history waits on the interstitial; none ever fills, so it opens at once.
        shadowOf(activity).clickMenuItem(R.id.menu_cast_history);
        TestSupport.idleUntil(() -> TestSupport.shown(activity) instanceof RenroVioFragment, 5_000);
        assertTrue(TestSupport.shown(activity) instanceof RenroVioFragment);
        assertTrue(adContainer(activity).getChildAt(0) instanceof AdView);
    }

    @Test
    public void bannerDroppedByPositionAndBackIgnoredWhileAnAdShows() throws Exception {
        MainActivity activity = startWithAds();
        ViewGroup main = adContainer(activity);
        // Position 3 leaves the main screen's single banner in place; position 1 removes it.
        AdManager.getInstance().destroyAdByPosition(3, AdPlacement.EXPANDED_CONTROLLER);
        assertEquals(1, main.getChildCount());
        AdManager.getInstance().destroyAdByPosition(1, AdPlacement.EXPANDED_CONTROLLER);
        assertEquals(0, main.getChildCount());

        // While isShowingAd is set, back is swallowed; once it is cleared, back on the main screen
        // finishes the activity.
        AdManager.getInstance().isShowingAd = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AdManager.getInstance().isShowingAd = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingAdmobDocumentTurnsAdsOff() {
        // Preset to true, so the assertion shows that a start without the property switches ads
        // off, rather than a default simply staying false.
        AdManager.getInstance().config.enable = true;
        MainActivity activity = TestSupport.startApp().get();
        assertFalse(AdManager.getInstance().config.enable);
        assertEquals(0, adContainer(activity).getChildCount());
        assertFalse(AdmobConfigLoader.loadAdmobConfig().enable);
    }
}
