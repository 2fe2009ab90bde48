package com.quarivio.castany.admob;

/**
 * The ad settings of the config/admob document, cached as JSON under "admob_config": whether ads
 * are shown and the ad unit ids of the banners and the interstitial.
 */
public final class AdmobConfig {
    public boolean enable;
    public String bannerId;
    public String interstitialId;
}
