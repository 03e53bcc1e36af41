// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// Each load reports NO_AD to its listener on the main thread; with nothing loaded, show() shows nothing.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public final class RewardAd {
    public RewardAd(Context context, String adId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardAdFailedToLoad(AdParam.ErrorCode.NO_AD));
        }
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
    }
}
