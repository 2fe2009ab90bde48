package ads

import app.common.platform.support.util.Helpers
import android.view.ViewGroup
import android.widget.FrameLayout
import app.cast.url2.AdmobConfigLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.quarivio.castany.admob.AdmobConfig
import com.quarivio.castany.ads.AdPlacement

/**
 * The app's ads: a banner in each screen's ad container, kept by position, and an interstitial
 * shown before some actions. The config is the splash's admob document (cached as admob_config).
 */
class AdManager {

    @JvmField
    var config: AdmobConfig = AdmobConfigLoader.loadAdmobConfig()

    /** True while an interstitial covers the screen; back presses are ignored meanwhile. */
    @JvmField
    var isShowingAd = false

    private val banners = HashMap<Int, AdView>()
    private var interstitial: InterstitialAd? = null
    private var afterInterstitial: Function0<*>? = null

    fun loadBanner(container: FrameLayout?, position: Int) {
        if (container == null || !config.enable) return
        dropBanner(position)
        val adView = AdView(container.context)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(config.bannerId)
        container.removeAllViews()
        container.addView(adView)
        banners[position] = adView
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitial() {
        val ad = InterstitialAd(Helpers.application())
        ad.setAdUnitId(config.interstitialId)
        ad.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                isShowingAd = false
                val action = afterInterstitial
                afterInterstitial = null
                action?.invoke()
                loadInterstitial()
            }
        })
        ad.loadAd(AdRequest.Builder().build())
        interstitial = ad
    }

    /** Shows the interstitial when one is loaded and runs [action] once it closes; otherwise runs it at once. */
    fun showInterstitial(position: Int, action: Function0<*>) {
        val ad = interstitial
        if (config.enable && ad != null && ad.isLoaded) {
            afterInterstitial = action
            isShowingAd = true
            ad.show()
        } else {
            action.invoke()
        }
    }

    fun destroyAdByPosition(position: Int, placement: AdPlacement) {
        dropBanner(position)
    }

    private fun dropBanner(position: Int) {
        val adView = banners.remove(position) ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.destroy()
    }

    companion object {
        @JvmStatic
        val instance: AdManager by lazy { AdManager() }
    }
}
