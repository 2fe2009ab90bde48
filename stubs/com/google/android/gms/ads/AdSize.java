package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's banner size. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
