// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// Each load reports NO_AD on the main thread, so the ad is never loaded and show() shows nothing.
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener adListener;
    private String adId;

    public InterstitialAd(Context context) {
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdParam param) {
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(AdParam.ErrorCode.NO_AD));
        }
    }

    public void show() {
    }
}
