// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt, so no ad ever loads.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
