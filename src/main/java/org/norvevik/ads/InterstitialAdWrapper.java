/*
 * Gives callers one interstitial-ad type that runs on either the Huawei or the Google ads SDK. The
 * constructor creates one platform ad object, chosen by IapAvailability.isHms(). Each method
 * checks that same flag again, logs the call under the "XMSRouter" tag and forwards to the
 * matching object. The usual sequence is to set the ad id and a listener, call loadAd, check
 * isLoaded, then call show, and each step passes straight through to the platform object.
 */
package org.norvevik.ads;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;
import xms.bridge.core.utils.XmsLog;

public final class InterstitialAdWrapper extends InstanceWrapper {
    public InterstitialAdWrapper(Context context) {
        // No box is given to the parent here; the platform ad is attached just below by
        // setHInstance or setGInstance.
        super((InstanceBox) null);
        if (IapAvailability.isHms()) {
            setHInstance(new InterstitialAd(context));
            return;
        }
        // Reached only when isHms() is false, so only the Google slot is filled, and the methods
        // below rely on isHms() giving the same answer on later calls.
        setGInstance(new com.google.android.gms.ads.InterstitialAd(context));
    }

    /**
     * Huawei names this value getAdId and Google names it getAdUnitId; either way it is the id
     * that setAdId stored on the same platform object.
     */
    public final String getAdId() {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.InterstitialAd) this.getHInstance()).getAdId()");
            return ((InterstitialAd) this.getHInstance()).getAdId();
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).getAdUnitId()");
        return ((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).getAdUnitId();
    }

    public final boolean isLoaded() {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.InterstitialAd) this.getHInstance()).isLoaded()");
            return ((InterstitialAd) this.getHInstance()).isLoaded();
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).isLoaded()");
        return ((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).isLoaded();
    }

    /**
     * A null request is passed on as null rather than unwrapped; otherwise the wrapper supplies
     * its Huawei AdParam or its Google AdRequest, matching the branch taken.
     */
    public final void loadAd(AdRequest adRequest) {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.InterstitialAd) this.getHInstance()).loadAd(((com.huawei.hms.ads.AdParam) ((param0) == null ? null : (param0.getHInstance()))))");
            ((InterstitialAd) this.getHInstance()).loadAd(adRequest == null ? null : (AdParam) adRequest.getHInstance());
            return;
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).loadAd(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))))");
        ((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).loadAd(adRequest == null ? null : (com.google.android.gms.ads.AdRequest) adRequest.getGInstance());
    }

    /**
     * As in loadAd, a null bridge becomes a null listener on the platform ad, and a non-null
     * bridge supplies its listener object for the active SDK.
     */
    public final void setAdListener(AdListenerBridge adListenerBridge) {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.InterstitialAd) this.getHInstance()).setAdListener(((com.huawei.hms.ads.AdListener) ((param0) == null ? null : (param0.getHInstance()))))");
            ((InterstitialAd) this.getHInstance()).setAdListener((AdListener) (adListenerBridge == null ? null : (AdListener) adListenerBridge.getHInstance()));
            return;
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).setAdListener(((com.google.android.gms.ads.AdListener) ((param0) == null ? null : (param0.getGInstance()))))");
        ((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).setAdListener((com.google.android.gms.ads.AdListener) (adListenerBridge == null ? null : adListenerBridge.getGInstance()));
    }

    public final void setAdId(String str) {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.InterstitialAd) this.getHInstance()).setAdId(param0)");
            ((InterstitialAd) this.getHInstance()).setAdId(str);
            return;
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).setAdUnitId(param0)");
        ((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).setAdUnitId(str);
    }

    /**
     * Does not check isLoaded itself; callers that need that guard call isLoaded first.
     */
    public final void show() {
        if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.InterstitialAd) this.getHInstance()).show()");
            ((InterstitialAd) this.getHInstance()).show();
            return;
        }
        XmsLog.log("XMSRouter", "((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).show()");
        ((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).show();
    }
}
