/*
 * Lets app code receive rewarded-ad load results through two methods, whichever ads SDK is active.
 * The constructor creates one inner listener for the platform. That listener forwards the SDK's
 * failure and success callbacks to onAdFailedToLoad and onAdLoaded on this object, which
 * subclasses override.
 */
package org.norvevik.ads.reward;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;

public class RewardAdLoadCallback extends InstanceWrapper {
    /**
     * True only for the span of the constructor, while the platform listener is being created and
     * attached.
     */
    private boolean initializing;

    // Meant to be overridden by subclasses.
    public void onAdFailedToLoad(int errorCode) {
        throw null;
    }

    // Meant to be overridden by subclasses.
    public void onAdLoaded() {
        throw null;
    }

    public RewardAdLoadCallback() {
        super((InstanceBox) null);
        this.initializing = true;
        if (IapAvailability.isHms()) {
            setHInstance(new HmsLoadListener());
        } else {
            setGInstance(new GmsLoadAdapter());
        }
        this.initializing = false;
    }

    /**
     * A non-static inner class, so each listener holds its outer RewardAdLoadCallback and calls
     * that object's subclass overrides, passing the SDK's error code unchanged.
     */
    private class HmsLoadListener extends RewardAdLoadListener {
        @Override
        public void onRewardAdFailedToLoad(int errorCode) {
            RewardAdLoadCallback.this.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onRewardedLoaded() {
            RewardAdLoadCallback.this.onAdLoaded();
        }
    }

    /**
     * onRewardedAdFailedToLoad forwards to onAdFailedToLoad, and onRewardedAdLoaded to onAdLoaded.
     */
    private class GmsLoadAdapter extends RewardedAdLoadCallback {
        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            RewardAdLoadCallback.this.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onRewardedAdLoaded() {
            RewardAdLoadCallback.this.onAdLoaded();
        }
    }
}
