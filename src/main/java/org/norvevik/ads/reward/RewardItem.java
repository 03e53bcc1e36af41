/*
 * Exposes a reward's type through one interface for both ads SDKs. RewardItemImpl holds a box with
 * the platform reward. On each getType call it returns Huawei's getName or Google's getType,
 * depending on IapAvailability.isHms().
 */
package org.norvevik.ads.reward;

import com.huawei.hms.ads.reward.Reward;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;
import xms.bridge.core.utils.XmsLog;

public interface RewardItem {
    class RewardItemImpl extends InstanceWrapper implements RewardItem {
        public RewardItemImpl(InstanceBox box) {
            super(box);
        }

        @Override
        public String getType() {
            // The box must hold the reward in the slot for the active platform, as RewardCallback
            // fills it.
            if (IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.reward.Reward) this.getHInstance()).getName()");
                return ((Reward) this.getHInstance()).getName();
            }
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardItem) this.getGInstance()).getType()");
            return ((com.google.android.gms.ads.rewarded.RewardItem) this.getGInstance()).getType();
        }
    }

    String getType();
}
