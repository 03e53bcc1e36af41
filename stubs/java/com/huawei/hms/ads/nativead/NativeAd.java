// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// A loaded native ad's assets; no instance is ever made here.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.Image;

public abstract class NativeAd {
    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getMarket();

    public abstract Double getRating();

    public abstract String getAdSource();

    public abstract ChoicesInfo getChoicesInfo();

    public abstract static class ChoicesInfo {
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
