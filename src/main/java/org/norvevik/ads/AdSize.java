/*
 * Wraps a banner ad size for the active SDK, either an HMS BannerAdSize or a GMS AdSize, and sends
 * equals, hashCode and toString to that wrapped object. Instances come from getBannerSize320x50 or
 * from a box given to the constructor.
 */
package org.norvevik.ads;

import com.huawei.hms.ads.BannerAdSize;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.XmsLog;
import xms.bridge.core.utils.InstanceWrapper;

public final class AdSize extends InstanceWrapper {

    /**
     * Each SDK supplies its own predefined constant, which is boxed in that platform's slot with
     * the other slot null. A null constant yields null rather than a wrapper.
     */
    public static AdSize getBannerSize320x50() {

        if(IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "com.huawei.hms.ads.BannerAdSize.BANNER_SIZE_320_50");
            BannerAdSize hInstance = BannerAdSize.BANNER_SIZE_320_50;
            return hInstance == null ? null : (new AdSize(new InstanceBox((com.google.android.gms.ads.AdSize) null, hInstance)));
        } else {
            XmsLog.log("XMSRouter", "com.google.android.gms.ads.AdSize.BANNER");
            com.google.android.gms.ads.AdSize gInstance = com.google.android.gms.ads.AdSize.BANNER;
            return gInstance == null ? null : (new AdSize(new InstanceBox(gInstance, (BannerAdSize) null)));
        }
    }

    /**
     * param0 is given to the wrapped object's equals as it is, without unwrapping. The result is
     * whatever that SDK class decides for the object passed.
     */
    @Override
    public final boolean equals(Object param0) {

        if(IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.BannerAdSize) this.getHInstance()).equals(param0)");
            return ((BannerAdSize) getHInstance()).equals(param0);
        } else {
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).equals(param0)");
            return ((com.google.android.gms.ads.AdSize) getGInstance()).equals(param0);
        }
    }

    /**
     * Taken from the wrapped object for the platform that is active at call time.
     */
    @Override
    public final int hashCode() {

        if(IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.BannerAdSize) this.getHInstance()).hashCode()");
            return ((BannerAdSize) getHInstance()).hashCode();
        } else {
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).hashCode()");
            return ((com.google.android.gms.ads.AdSize) getGInstance()).hashCode();
        }
    }

    /**
     * The text comes from the wrapped SDK object, not from this wrapper.
     */
    @Override
    public final String toString() {

        if(IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.BannerAdSize) this.getHInstance()).toString()");
            return ((BannerAdSize) getHInstance()).toString();
        } else {
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).toString()");
            return ((com.google.android.gms.ads.AdSize) getGInstance()).toString();
        }
    }

    /**
     * The box should hold a BannerAdSize on HMS or a GMS AdSize, since each method casts to that
     * type.
     */
    public AdSize(InstanceBox b) {
        super(b);
    }
}
