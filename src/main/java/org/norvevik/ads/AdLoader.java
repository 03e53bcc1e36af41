/*
 * Wraps a native ad loader and its builder for whichever SDK IapAvailability.isHms() selects,
 * either HMS NativeAdLoader or GMS AdLoader. The order of use is: construct AdLoaderBuilder from a
 * Context and an ad unit id string, chain the setXxx2 methods on each returned builder, call
 * build2 to get an AdLoader, then pass an AdRequest to loadAds2. Wrapper arguments such as
 * AdRequest, AdListenerBridge and NativeAdOptions are unwrapped to the active platform's object,
 * and a null argument reaches the SDK as null. Each routed call is logged under the XMSRouter tag
 * before it is made.
 */
package org.norvevik.ads;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import org.norvevik.g.ads.formats.UnifiedNativeAd;
import org.norvevik.g.ads.formats.NativeAdOptions;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.XmsLog;
import xms.bridge.core.utils.InstanceWrapper;

/**
 * Wraps a native ad loader for the active platform. Each method casts the stored instance to that
 * platform's type, so the instance must match what IapAvailability.isHms() reports at call time.
 */
public class AdLoader extends InstanceWrapper {

    /**
     * Returns the wrapped loader's own isLoading answer; nothing is cached here.
     */
    public boolean isLoading2() {

        if(IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.NativeAdLoader) this.getHInstance()).isLoading()");
            return ((NativeAdLoader) getHInstance()).isLoading();
        } else {
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdLoader) this.getGInstance()).isLoading()");
            return ((com.google.android.gms.ads.AdLoader) getGInstance()).isLoading();
        }
    }

    /**
     * param0 is unwrapped to an HMS AdParam or a GMS AdRequest to match the active platform.
     * param1 goes to the SDK unchanged as the maximum number of ads to load.
     */
    public void loadAds2(AdRequest param0, int param1) {

        if(IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.NativeAdLoader) this.getHInstance()).loadAds(((com.huawei.hms.ads.AdParam) ((param0) == null ? null : (param0.getHInstance()))), param1)");
            ((NativeAdLoader) getHInstance()).loadAds(((AdParam) ((param0) == null ? null : (param0.getHInstance()))), param1);
        } else {
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdLoader) this.getGInstance()).loadAds(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))), param1)");
            ((com.google.android.gms.ads.AdLoader) getGInstance()).loadAds(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))), param1);
        }
    }

    /**
     * build2 uses this with a box whose slot for the inactive platform is null.
     */
    public AdLoader(InstanceBox b) {
        super(b);
    }

    /**
     * Wraps an HMS NativeAdLoader.Builder or a GMS AdLoader.Builder. Each setter returns a new
     * AdLoaderBuilder, so a chain continues on the returned wrapper rather than on this one.
     */
    public static class AdLoaderBuilder extends InstanceWrapper {

        public AdLoaderBuilder(InstanceBox b) {
            super(b);
        }

        /**
         * The built loader is boxed in its own platform's slot, and the other slot is null. If the
         * SDK builder returns null, this returns null instead of a wrapper.
         */
        public AdLoader build2() {

            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.NativeAdLoader.Builder) this.getHInstance()).build()");
                NativeAdLoader hInstance = ((NativeAdLoader.Builder) getHInstance()).build();
                return hInstance == null ? null : (new AdLoader(new InstanceBox((com.google.android.gms.ads.AdLoader) null, hInstance)));
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).build()");
                com.google.android.gms.ads.AdLoader gInstance =
                        ((com.google.android.gms.ads.AdLoader.Builder) getGInstance()).build();
                return gInstance == null ? null : (new AdLoader(new InstanceBox(gInstance, (NativeAdLoader) null)));
            }
        }

        /**
         * On HMS, the builder returned by setNativeAdLoadedListener is wrapped. On GMS, the
         * listener is registered with forUnifiedNativeAd on the stored builder and that same
         * builder object is wrapped again; forUnifiedNativeAd's return value is not used.
         */
        public AdLoaderBuilder setNativeAdLoadedListener2(UnifiedNativeAd.NativeAdLoadedListener param0) {

            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.NativeAdLoader.Builder) this.getHInstance()).setNativeAdLoadedListener(((param0) == null ? null : (param0.getHInstanceOnUnifiedNativeAdLoadedListener())))");
                // param0 supplies the platform listener through its HMS-specific getter; a null
                // param0 passes null.
                NativeAdLoader.Builder hInstance = ((NativeAdLoader.Builder) getHInstance()).setNativeAdLoadedListener(param0 == null ? null : param0.getHInstanceOnUnifiedNativeAdLoadedListener());
                return hInstance == null ? null : (new AdLoaderBuilder(new InstanceBox((com.google.android.gms.ads.AdLoader.Builder) null, hInstance)));
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).forUnifiedNativeAd(((param0) == null ? null : (param0.getGInstanceOnUnifiedNativeAdLoadedListener())))");
                com.google.android.gms.ads.AdLoader.Builder gInstance =
                        (com.google.android.gms.ads.AdLoader.Builder) getGInstance();
                gInstance.forUnifiedNativeAd(param0 == null ? null : param0.getGInstanceOnUnifiedNativeAdLoadedListener());
                return gInstance == null ? null : (new AdLoaderBuilder(new InstanceBox(gInstance, (NativeAdLoader.Builder) null)));
            }
        }

        /**
         * param0 is unwrapped to its platform listener. For a bridge made with the no-arg
         * constructor, that is its inner listener, so ad events later come back through the
         * bridge's onXxx2 methods. GMS registers it with withAdListener.
         */
        public AdLoaderBuilder setAdListener2(AdListenerBridge param0) {

            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.NativeAdLoader.Builder) this.getHInstance()).setAdListener(((com.huawei.hms.ads.AdListener) ((param0) == null ? null : (param0.getHInstance()))))");
                NativeAdLoader.Builder hInstance = ((NativeAdLoader.Builder) getHInstance()).setAdListener(((AdListener) ((param0) == null ? null : (param0.getHInstance()))));
                return hInstance == null ? null : (new AdLoaderBuilder(new InstanceBox((com.google.android.gms.ads.AdLoader.Builder) null, hInstance)));
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).withAdListener(((com.google.android.gms.ads.AdListener) ((param0) == null ? null : (param0.getGInstance()))))");
                com.google.android.gms.ads.AdLoader.Builder gInstance =
                        (com.google.android.gms.ads.AdLoader.Builder) getGInstance();
                gInstance.withAdListener(((com.google.android.gms.ads.AdListener) ((param0) == null ? null : (param0.getGInstance()))));
                return gInstance == null ? null : (new AdLoaderBuilder(new InstanceBox(gInstance, (NativeAdLoader.Builder) null)));
            }
        }

        /**
         * HMS calls the options type NativeAdConfiguration and takes it in setNativeAdOptions. GMS
         * takes its NativeAdOptions through withNativeAdOptions on the stored builder, which is
         * wrapped again as in the other GMS setters.
         */
        public AdLoaderBuilder setNativeAdOptions2(NativeAdOptions param0) {

            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.NativeAdLoader.Builder) this.getHInstance()).setNativeAdOptions(((com.huawei.hms.ads.nativead.NativeAdConfiguration) ((param0) == null ? null : (param0.getHInstance()))))");
                NativeAdLoader.Builder hInstance =
                        ((NativeAdLoader.Builder) getHInstance()).setNativeAdOptions(((NativeAdConfiguration) ((param0) == null ? null : (param0.getHInstance()))));
                return hInstance == null ? null : (new AdLoaderBuilder(new InstanceBox((com.google.android.gms.ads.AdLoader.Builder) null, hInstance)));
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).withNativeAdOptions(((com.google.android.gms.ads.formats.NativeAdOptions) ((param0) == null ? null : (param0.getGInstance()))))");
                com.google.android.gms.ads.AdLoader.Builder gInstance =
                        (com.google.android.gms.ads.AdLoader.Builder) getGInstance();
                gInstance.withNativeAdOptions(((com.google.android.gms.ads.formats.NativeAdOptions) ((param0) == null ? null : (param0.getGInstance()))));
                return gInstance == null ? null : (new AdLoaderBuilder(new InstanceBox(gInstance, (NativeAdLoader.Builder) null)));
            }
        }

        /**
         * param1 is handed to either SDK builder as its ad unit id. Only the active platform's
         * builder is created, so the later setters and build2 must see the same isHms() answer.
         */
        public AdLoaderBuilder(Context param0, String param1) {

            super(null);

            if(IapAvailability.isHms()) {
                setHInstance(new NativeAdLoader.Builder(param0, param1));
            } else {
                setGInstance(new com.google.android.gms.ads.AdLoader.Builder(param0, param1));
            }
        }
    }
}
