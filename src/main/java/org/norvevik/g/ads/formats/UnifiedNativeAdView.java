/*
 * Layout root for a native ad, inflated from XML. The constructor creates the active library's ad
 * view. onFinishInflate moves every inflated child into that view and makes it this layout's only
 * child. Each asset setter stores its view for the getter and registers it with the library view
 * under that library's name. The expected order is inflation, then the asset setters, then
 * setNativeAd, which binds the ad to the registered views.
 */
package org.norvevik.g.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.ChoicesView;
import com.huawei.hms.ads.nativead.NativeView;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceHolder;

/**
 * Native ad layout root. It hosts the active library's ad view (Google UnifiedNativeAdView or
 * Huawei NativeView) as its only child, with the inflated asset views moved inside it, and
 * registers each asset view with that library view.
 */
public class UnifiedNativeAdView extends FrameLayout implements InstanceHolder {
    /**
     * Exactly one of the two instances is non-null, set by the constructor according to the
     * platform.
     */
    private Object gInstance;
    private Object hInstance;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;
    private MediaView mediaView;
    private AdChoicesView adChoicesView;

    /**
     * The library view is created here, before inflation adds children, so onFinishInflate has a
     * parent ready to move them into.
     */
    public UnifiedNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (IapAvailability.isHms()) {
            hInstance = new NativeView(context);
        } else {
            gInstance = new com.google.android.gms.ads.formats.UnifiedNativeAdView(context);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The choice depends on which field the constructor set, not on a new isHms() check, so it
        // always follows the constructor's choice.
        ViewGroup adView = (ViewGroup) (hInstance != null ? hInstance : gInstance);
        // Each child is removed before it is added, because a view that still has a parent cannot
        // be added elsewhere. Taking index 0 every time keeps the order: for children A and B, A
        // moves first, then B becomes index 0 and follows it.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            adView.addView(child);
        }
        // The library view is now the only child. The asset views are still descendants, so
        // lookups by id from this root still find them.
        addView(adView);
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return hInstance;
    }

    private NativeView h() {
        return (NativeView) hInstance;
    }

    private com.google.android.gms.ads.formats.UnifiedNativeAdView g() {
        return (com.google.android.gms.ads.formats.UnifiedNativeAdView) gInstance;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    /**
     * The getter returns the stored view rather than asking the library view. The setter calls the
     * library view of the platform reported now, so it must match the one built in the
     * constructor.
     */
    public void setHeadlineView(View view) {
        headlineView = view;
        if (IapAvailability.isHms()) h().setTitleView(view); else g().setHeadlineView(view);
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
        if (IapAvailability.isHms()) h().setDescriptionView(view); else g().setBodyView(view);
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
        if (IapAvailability.isHms()) h().setCallToActionView(view); else g().setCallToActionView(view);
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
        if (IapAvailability.isHms()) h().setIconView(view); else g().setIconView(view);
    }

    public View getPriceView() {
        return priceView;
    }

    public void setPriceView(View view) {
        priceView = view;
        if (IapAvailability.isHms()) h().setPriceView(view); else g().setPriceView(view);
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
        if (IapAvailability.isHms()) h().setRatingView(view); else g().setStarRatingView(view);
    }

    public View getStoreView() {
        return storeView;
    }

    public void setStoreView(View view) {
        storeView = view;
        if (IapAvailability.isHms()) h().setMarketView(view); else g().setStoreView(view);
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
        if (IapAvailability.isHms()) h().setAdSourceView(view); else g().setAdvertiserView(view);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    /**
     * The bridge MediaView and AdChoicesView are holders; the library-specific view inside them is
     * what gets registered, so the holder must carry the instance for the active platform.
     */
    public void setMediaView(MediaView view) {
        mediaView = view;
        if (IapAvailability.isHms()) {
            h().setMediaView((com.huawei.hms.ads.nativead.MediaView) view.getHInstance());
        } else {
            g().setMediaView((com.google.android.gms.ads.formats.MediaView) view.getGInstance());
        }
    }

    public AdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    public void setAdChoicesView(AdChoicesView view) {
        adChoicesView = view;
        if (IapAvailability.isHms()) {
            h().setChoicesView((ChoicesView) view.getHInstance());
        } else {
            g().setAdChoicesView((com.google.android.gms.ads.formats.AdChoicesView) view.getGInstance());
        }
    }

    /**
     * Called after the asset views are filled: the library view binds the ad to them.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        // The ad must be wrapped for the same platform, because only the matching slot is cast and
        // passed on.
        if (IapAvailability.isHms()) {
            h().setNativeAd((com.huawei.hms.ads.nativead.NativeAd) ad.getHInstance());
        } else {
            g().setNativeAd((com.google.android.gms.ads.formats.UnifiedNativeAd) ad.getGInstance());
        }
    }
}
