// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt, so no ad ever loads.
// Each load reports "no fill" to its callback on the main thread. show() plays nothing: the callback waits
// until a test's own call to endShownAd, which alone decides whether the reward was earned.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {
    private static RewardedAdCallback shown;

    public RewardedAd(Context context, String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        shown = callback;
    }

    /** For tests only: ends the ad last passed to show(), with the reward of the given type, or none when null. */
    public static void endShownAd(String rewardType) {
        RewardedAdCallback callback = shown;
        shown = null;
        if (callback == null) {
            return;
        }
        callback.onRewardedAdOpened();
        if (rewardType != null) {
            callback.onUserEarnedReward(() -> rewardType);
        }
        callback.onRewardedAdClosed();
    }
}
