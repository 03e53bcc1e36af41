/*
 * Wraps a loaded native ad from either library. Every getter checks IapAvailability.isHms() at
 * call time and reads the Huawei or the Google instance to match. Text and rating values pass
 * straight through. Media content and icon are rewrapped in bridge types, with the library object
 * put into the slot of the active platform by box(). The listener interface turns each library's
 * load callback into a bridge ad, boxing it into the slot that belongs to the callback that fired.
 */
package org.norvevik.g.ads.formats;

import com.huawei.hms.ads.nativead.NativeAd;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;

/**
 * A loaded native ad of either library: the Google UnifiedNativeAd or the Huawei NativeAd. A
 * missing asset reads as null.
 */
public class UnifiedNativeAd extends InstanceWrapper {

    public UnifiedNativeAd(InstanceBox box) {
        super(box);
    }

    /**
     * The Huawei ad names the same assets differently: title for headline, description for body,
     * market for store, rating for star rating, and ad source for advertiser.
     */
    public String getHeadline() {
        return IapAvailability.isHms() ? h().getTitle() : g().getHeadline();
    }

    public String getBody() {
        return IapAvailability.isHms() ? h().getDescription() : g().getBody();
    }

    public String getCallToAction() {
        return IapAvailability.isHms() ? h().getCallToAction() : g().getCallToAction();
    }

    public org.norvevik.g.ads.formats.NativeAd.MediaContentHolder getMediaContent() {
        Object content = IapAvailability.isHms() ? h().getMediaContent() : g().getMediaContent();
        // A null asset is returned as null instead of being wrapped. Otherwise box() fills the
        // same slot that the platform check reads, so the holder's instance getters find the
        // object.
        return content == null ? null : new org.norvevik.g.ads.formats.NativeAd.MediaContentHolder.MediaContentHolderImpl(box(content));
    }

    public org.norvevik.g.ads.formats.NativeAd.Image getIcon() {
        Object icon = IapAvailability.isHms() ? h().getIcon() : g().getIcon();
        return icon == null ? null : new org.norvevik.g.ads.formats.NativeAd.Image(box(icon));
    }

    public String getPrice() {
        return IapAvailability.isHms() ? h().getPrice() : g().getPrice();
    }

    public String getStore() {
        return IapAvailability.isHms() ? h().getMarket() : g().getStore();
    }

    public Double getStarRating() {
        return IapAvailability.isHms() ? h().getRating() : g().getStarRating();
    }

    public String getAdvertiser() {
        return IapAvailability.isHms() ? h().getAdSource() : g().getAdvertiser();
    }

    /**
     * The library's ad-choices info, or null when the ad has none.
     */
    public Object getAdChoicesInfo() {
        return IapAvailability.isHms() ? h().getChoicesInfo() : g().getAdChoicesInfo();
    }

    /**
     * h() and g() only cast the slot, so the ad must have been built for the platform that isHms()
     * reports when a getter runs.
     */
    private NativeAd h() {
        return (NativeAd) getHInstance();
    }

    private com.google.android.gms.ads.formats.UnifiedNativeAd g() {
        return (com.google.android.gms.ads.formats.UnifiedNativeAd) getGInstance();
    }

    /**
     * Puts a library object into the slot of the active platform.
     */
    private static InstanceBox box(Object instance) {
        // The Google object goes first in the box and the Huawei object second, matching the
        // InstanceBox constructor.
        return IapAvailability.isHms() ? new InstanceBox(null, instance) : new InstanceBox(instance, null);
    }

    /**
     * Receives each native ad that AdLoader loads, whichever library loaded it.
     */
    public interface NativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

        /**
         * Each call builds a new lambda, so two calls give two distinct library listeners. The
         * Google callback fills the first slot of the box and the Huawei callback the second.
         */
        default com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener getGInstanceOnUnifiedNativeAdLoadedListener() {
            return ad -> onUnifiedNativeAdLoaded(new UnifiedNativeAd(new InstanceBox(ad, null)));
        }

        default NativeAd.NativeAdLoadedListener getHInstanceOnUnifiedNativeAdLoadedListener() {
            return ad -> onUnifiedNativeAdLoaded(new UnifiedNativeAd(new InstanceBox(null, ad)));
        }
    }
}
