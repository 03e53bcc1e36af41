/*
 * Turns the status events of showing a rewarded ad into four abstract methods that app code
 * implements once for both SDKs. The constructor builds one inner listener for the platform
 * reported by IapAvailability.isHms(). That listener calls onAdOpened, onAdClosed,
 * onAdFailedToShow or onRewarded on this object. Rewards from either SDK are boxed into
 * RewardItemImpl, so the app reads them through one interface.
 */
package org.norvevik.ads.reward;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;

public abstract class RewardCallback extends InstanceWrapper {
    private boolean initializing;

    public abstract void onAdClosed();

    public abstract void onAdFailedToShow(int errorCode);

    public abstract void onAdOpened();

    /**
     * On the Google path a null reward item arrives here as null, while the Huawei path wraps
     * whatever Reward it gets, null included.
     */
    public abstract void onRewarded(RewardItem rewardItem);

    public RewardCallback() {
        super((InstanceBox) null);
        this.initializing = true;
        if (IapAvailability.isHms()) {
            setHInstance(new HmsRewardListener());
        } else {
            setGInstance(new GmsRewardAdapter());
        }
        this.initializing = false;
    }

    /**
     * Each instance belongs to an outer RewardCallback and forwards every Huawei status event to
     * that object's matching method.
     */
    public class HmsRewardListener extends RewardAdStatusListener {
        @Override
        public void onRewardAdClosed() {
            RewardCallback.this.onAdClosed();
        }

        @Override
        public void onRewardAdFailedToShow(int errorCode) {
            RewardCallback.this.onAdFailedToShow(errorCode);
        }

        @Override
        public void onRewardAdOpened() {
            RewardCallback.this.onAdOpened();
        }

        @Override
        public void onRewarded(Reward reward) {
            // The Huawei reward goes in the second box slot, which RewardItemImpl reads through
            // getHInstance.
            RewardCallback.this.onRewarded(new RewardItem.RewardItemImpl(new InstanceBox(null, reward)));
        }
    }

    /**
     * The rewarded-ad callbacks forward to onAdClosed, onAdFailedToShow, onAdOpened and onRewarded.
     */
    private class GmsRewardAdapter extends RewardedAdCallback {
        @Override
        public void onRewardedAdClosed() {
            RewardCallback.this.onAdClosed();
        }

        @Override
        public void onRewardedAdFailedToShow(int errorCode) {
            RewardCallback.this.onAdFailedToShow(errorCode);
        }

        @Override
        public void onRewardedAdOpened() {
            RewardCallback.this.onAdOpened();
        }

        @Override
        public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
            // The Google item goes in the first box slot, which RewardItemImpl reads through
            // getGInstance.
            RewardCallback.this.onRewarded(rewardItem != null ? new RewardItem.RewardItemImpl(new InstanceBox(rewardItem, null)) : null);
        }
    }
}
