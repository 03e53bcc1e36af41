/*
 * Wraps an ad request for the active SDK, either an HMS AdParam or a GMS AdRequest.
 * AdRequestBuilder creates the platform builder, build3 turns it into an AdRequest whose box holds
 * only the active platform's object, and AdLoader.loadAds2 unwraps it again.
 */
package org.norvevik.ads;

import com.huawei.hms.ads.AdParam;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.XmsLog;
import xms.bridge.core.utils.InstanceWrapper;

public final class AdRequest extends InstanceWrapper{

    /**
     * The box is expected to hold an AdParam on HMS or a GMS AdRequest, as build3 creates it.
     */
    public AdRequest(InstanceBox b) {
        super(b);
    }

    public static final class AdRequestBuilder extends InstanceWrapper {

        /**
         * Returns null, not an empty wrapper, when the platform builder returns null.
         */
        public final AdRequest build3() {

            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdParam.Builder) this.getHInstance()).build()");
                AdParam hInstance = ((AdParam.Builder) getHInstance()).build();
                return hInstance == null ? null : (new AdRequest(new InstanceBox((com.google.android.gms.ads.AdRequest) null, hInstance)));
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdRequest.Builder) this.getGInstance()).build()");
                com.google.android.gms.ads.AdRequest gInstance =
                        ((com.google.android.gms.ads.AdRequest.Builder) getGInstance()).build();
                return gInstance == null ? null : (new AdRequest(new InstanceBox(gInstance, (AdParam) null)));
            }
        }

        /**
         * Only the builder for the current platform is created. build3 must run while
         * IapAvailability.isHms() still gives the same answer.
         */
        public AdRequestBuilder() {

            super(null);

            if(IapAvailability.isHms()) {
                setHInstance(new AdParam.Builder());
            } else {
                setGInstance(new com.google.android.gms.ads.AdRequest.Builder());
            }

        }
    }
}
