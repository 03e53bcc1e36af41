// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt, so no ad ever loads.
// Only the 320x50 banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
