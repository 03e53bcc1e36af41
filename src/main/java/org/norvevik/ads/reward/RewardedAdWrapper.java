/*
 * Wraps a rewarded ad so it can be loaded and shown on either the Huawei or the Google ads SDK.
 * The constructor creates the platform ad for the given id. Each method rechecks
 * IapAvailability.isHms(), logs under "XMSRouter" and forwards. In loadAd, the platform listener
 * of a RewardAdLoadCallback reports the load result. In show, the platform listener of a
 * RewardCallback reports opening, closing, failure to show and the reward.
 */
package org.norvevik.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import org.norvevik.ads.AdRequest;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;
import xms.bridge.core.utils.XmsLog;

public final class RewardedAdWrapper extends InstanceWrapper {
    /**
     * The string is handed unchanged to RewardAd or RewardedAd as that SDK's ad id, and this
     * wrapper keeps no copy of it.
     */
    public RewardedAdWrapper(Context context, String str) {
        super((InstanceBox) null);
        if (IapAvailability.isHms()) {
            setHInstance(new RewardAd(context, str));
            return;
        }
        setGInstance(new RewardedAd(context, str));
    }

    public final boolean isLoaded() {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.reward.RewardAd) this.getHInstance()).isLoaded()");
            return ((RewardAd) this.getHInstance()).isLoaded();
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardedAd) this.getGInstance()).isLoaded()");
        return ((RewardedAd) this.getGInstance()).isLoaded();
    }

    /**
     * Each argument is unwrapped on its own: a null request or callback stays null, otherwise its
     * object for the active SDK is taken. The request and the callback therefore need to have been
     * built while the same platform was active.
     */
    public final void loadAd(AdRequest adRequest, RewardAdLoadCallback rewardAdLoadCallback) {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.reward.RewardAd) this.getHInstance()).loadAd(((com.huawei.hms.ads.AdParam) ((param0) == null ? null : (param0.getHInstance()))), ((com.huawei.hms.ads.reward.RewardAdLoadListener) ((param1) == null ? null : (param1.getHInstance()))))");
            ((RewardAd) this.getHInstance()).loadAd(adRequest == null ? null : (AdParam) adRequest.getHInstance(), rewardAdLoadCallback == null ? null : (RewardAdLoadListener) rewardAdLoadCallback.getHInstance());
            return;
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardedAd) this.getGInstance()).loadAd(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))), ((com.google.android.gms.ads.rewarded.RewardedAdLoadCallback) ((param1) == null ? null : (param1.getGInstance()))))");
        ((RewardedAd) this.getGInstance()).loadAd(adRequest == null ? null : (com.google.android.gms.ads.AdRequest) adRequest.getGInstance(), rewardAdLoadCallback == null ? null : (RewardedAdLoadCallback) rewardAdLoadCallback.getGInstance());
    }

    /**
     * The Activity is passed through as is, and only the callback is unwrapped; a null callback
     * reaches the SDK as null.
     */
    public final void show(Activity activity, RewardCallback rewardCallback) {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.reward.RewardAd) this.getHInstance()).show(param0, ((com.huawei.hms.ads.reward.RewardAdStatusListener) ((param1) == null ? null : (param1.getHInstance()))))");
            ((RewardAd) this.getHInstance()).show(activity, rewardCallback == null ? null : (RewardAdStatusListener) rewardCallback.getHInstance());
            return;
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardedAd) this.getGInstance()).show(param0, ((com.google.android.gms.ads.rewarded.RewardedAdCallback) ((param1) == null ? null : (param1.getGInstance()))))");
        ((RewardedAd) this.getGInstance()).show(activity, rewardCallback == null ? null : (RewardedAdCallback) rewardCallback.getGInstance());
    }
}
