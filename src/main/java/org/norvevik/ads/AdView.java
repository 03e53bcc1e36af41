/*
 * Puts one of two banner ad views behind a single FrameLayout, so callers use one API whichever ad
 * backend the device has. The constructor asks IapAvailability.isHms() which view to build and
 * passes it to the matching setter, which stores it and makes it the only child. Each forwarding
 * method logs a text form of the call under TAG, casts the stored instance to that backend's view
 * type and calls it. Wrapper arguments are unwrapped with getHInstance or getGInstance. Returned
 * listener and size objects are wrapped in a fresh InstanceBox, with the Google object in the
 * first slot and the HMS object in the second.
 */
package org.norvevik.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.banner.BannerView;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceHolder;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.XmsLog;

/**
 * Hosts exactly one banner view as its only child, picked once in the constructor. Every method
 * re-checks isHms() and casts the matching instance, so that answer must not change for
 * the view's lifetime. If it does, the unset instance is null and the call throws
 * NullPointerException.
 */
public final class AdView extends FrameLayout implements InstanceHolder {
    
    /**
     * Log tag shared by every forwarded call in this class.
     */
    private final static String TAG = "XMSRouter";

    /**
     * Holds the Google AdView when isHms() was false at construction; otherwise it stays null. It
     * is public, so assigning it directly skips the child-view setup that setGInstance does.
     */
    public Object gInstance;
    /**
     * Holds the HMS BannerView when isHms() was true at construction; otherwise it stays null.
     * Assigning it directly skips the setup in setHInstance.
     */
    public Object hInstance;
    
    /**
     * The same Context is used both for this container and for the inner ad view, so both belong
     * to one Activity or app context.
     */
    public AdView(Context contex) {
        super(contex);
        if (IapAvailability.isHms()) {
            setHInstance(new BannerView(contex));
        } else {
            setGInstance(new com.google.android.gms.ads.AdView(contex));
        }
    }

    /**
     * A null request is forwarded as null. Otherwise the request's instance from the side chosen
     * by isHms() is cast to AdParam or AdRequest, so the request must be built while isHms() gives
     * the same answer.
     */
    public void loadAd2(AdRequest param0) {
        if (IapAvailability.isHms()) {
            // The string is only logged and never evaluated; it mirrors the call made two lines
            // below.
            String expression = "((com.huawei.hms.ads.banner.BannerView) this.getHInstance()).loadAd(((com.huawei.hms.ads.AdParam) ((param0) == null ? null : (param0.getHInstance()))))";
            XmsLog.log(TAG, expression);
            final com.huawei.hms.ads.banner.BannerView instance = (com.huawei.hms.ads.banner.BannerView) getHInstance();
            instance.loadAd(param0 == null ? null : (com.huawei.hms.ads.AdParam) param0.getHInstance());
        } else {
            String expression = "((com.google.android.gms.ads.AdView) this.getGInstance()).loadAd(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))))";
            XmsLog.log(TAG, expression);
            final com.google.android.gms.ads.AdView instance = (com.google.android.gms.ads.AdView) getGInstance();
            instance.loadAd(param0 == null ? null : (com.google.android.gms.ads.AdRequest) param0.getGInstance());
        }
    }
    
    /**
     * Returns null when the inner view has no listener. Otherwise it builds a new AdListenerBridge
     * on every call, so two calls give distinct objects around the same listener.
     */
    public AdListenerBridge getAdListener() {
        if (IapAvailability.isHms()) {
            String expression = "((com.huawei.hms.ads.banner.BannerView) this.getHInstance()).getAdListener()";
            XmsLog.log(TAG, expression);
            final com.huawei.hms.ads.banner.BannerView instance = (com.huawei.hms.ads.banner.BannerView) getHInstance();
            final com.huawei.hms.ads.AdListener adListener = instance.getAdListener();
            // HMS listener goes in the second InstanceBox slot, with the first left null.
            final AdListenerBridge wrapperBridge = adListener == null ? null : new AdListenerBridge(new InstanceBox(null, adListener));
            return wrapperBridge;
        } else {
            String expression = "((com.google.android.gms.ads.AdView) this.getGInstance()).getAdListener()";
            XmsLog.log(TAG, expression);
            final com.google.android.gms.ads.AdView instance = (com.google.android.gms.ads.AdView) getGInstance();
            final com.google.android.gms.ads.AdListener adListener = instance.getAdListener();
            // Google listener goes in the first slot, with the second left null.
            final AdListenerBridge wrapperBridge = adListener == null ? null : new AdListenerBridge(new InstanceBox(adListener, null));
            return wrapperBridge;
        }
    }
    
    /**
     * Maps to getBannerAdSize on HMS and getAdSize on Google, wrapping a non-null result in a new
     * AdSize each call. A null size yields null.
     */
    public AdSize getAdSize() {
        if (IapAvailability.isHms()) {
            String expression = "((com.huawei.hms.ads.banner.BannerView) this.getHInstance()).getBannerAdSize()";
            XmsLog.log(TAG, expression);
            final com.huawei.hms.ads.banner.BannerView instance = (com.huawei.hms.ads.banner.BannerView) getHInstance();
            final com.huawei.hms.ads.BannerAdSize adSize = instance.getBannerAdSize();
            final AdSize wrapperBridge = adSize == null ? null : new AdSize(new InstanceBox(null, adSize));
            return wrapperBridge;
        } else {
            String expression = "((com.google.android.gms.ads.AdView) this.getGInstance()).getAdSize()";
            XmsLog.log(TAG, expression);
            final com.google.android.gms.ads.AdView instance = (com.google.android.gms.ads.AdView) getGInstance();
            final com.google.android.gms.ads.AdSize adSize = instance.getAdSize();
            final AdSize wrapperBridge = adSize == null ? null : new AdSize(new InstanceBox(adSize, null));
            return wrapperBridge;
        }
    }
    
    /**
     * HMS calls the unit identifier its ad id, so this reads getAdId there and getAdUnitId on
     * Google, returning the string as is.
     */
    public String getAdUnitId() {
        if (IapAvailability.isHms()) {
            String expression = "((com.huawei.hms.ads.banner.BannerView) this.getHInstance()).getAdId()";
            XmsLog.log(TAG, expression);
            final com.huawei.hms.ads.banner.BannerView instance = (com.huawei.hms.ads.banner.BannerView) getHInstance();
            return instance.getAdId();
        } else {
            String expression = "((com.google.android.gms.ads.AdView) this.getGInstance()).getAdUnitId()";
            XmsLog.log(TAG, expression);
            final com.google.android.gms.ads.AdView instance = (com.google.android.gms.ads.AdView) getGInstance();
            return instance.getAdUnitId();
        }
    }
    
    @Override
    public Object getGInstance() {
        return gInstance;
    }
    
    @Override
    public Object getHInstance() {
        return hInstance;
    }
    
    /**
     * Throws RuntimeException on both backends without checking isHms().
     */
    public String getMediationAdapterClassName() {
        throw new RuntimeException("Not Supported");
    }
    
    /**
     * Passing null forwards null to the inner view, which clears or unsets its listener as that
     * library defines.
     */
    public void setAdListener(AdListenerBridge param0) {
        if (IapAvailability.isHms()) {
            String expression = "((com.huawei.hms.ads.banner.BannerView) this.getHInstance()).setAdListener(((com.huawei.hms.ads.AdListener) ((param0) == null ? null : (param0.getHInstance()))))";
            XmsLog.log(TAG, expression);
            final com.huawei.hms.ads.banner.BannerView instance = (com.huawei.hms.ads.banner.BannerView) getHInstance();
            instance.setAdListener(param0 == null ? null : (com.huawei.hms.ads.AdListener) param0.getHInstance());
        } else {
            String expression = "((com.google.android.gms.ads.AdView) this.getGInstance()).setAdListener(((com.google.android.gms.ads.AdListener) ((param0) == null ? null : (param0.getGInstance()))))";
            XmsLog.log(TAG, expression);
            final com.google.android.gms.ads.AdView instance = (com.google.android.gms.ads.AdView) getGInstance();
            instance.setAdListener(param0 == null ? null : (com.google.android.gms.ads.AdListener) param0.getGInstance());
        }
    }
    
    /**
     * The size wrapper is unwrapped to BannerAdSize or to the Google AdSize. Null is passed
     * through unchanged.
     */
    public void setAdSize(AdSize param0) {
        if (IapAvailability.isHms()) {
            String expression = "((com.huawei.hms.ads.banner.BannerView) this.getHInstance()).setBannerAdSize(((com.huawei.hms.ads.BannerAdSize) ((param0) == null ? null : (param0.getHInstance()))))";
            XmsLog.log(TAG, expression);
            final com.huawei.hms.ads.banner.BannerView instance = (com.huawei.hms.ads.banner.BannerView) getHInstance();
            instance.setBannerAdSize(param0 == null ? null : (com.huawei.hms.ads.BannerAdSize) param0.getHInstance());
        } else {
            String expression = "((com.google.android.gms.ads.AdView) this.getGInstance()).setAdSize(((com.google.android.gms.ads.AdSize) ((param0) == null ? null : (param0.getGInstance()))))";
            XmsLog.log(TAG, expression);
            final com.google.android.gms.ads.AdView instance = (com.google.android.gms.ads.AdView) getGInstance();
            instance.setAdSize(param0 == null ? null : (com.google.android.gms.ads.AdSize) param0.getGInstance());
        }
    }
    
    /**
     * The string is forwarded unchanged, including null or empty values.
     */
    public void setAdUnitId(String param0) {
        if (IapAvailability.isHms()) {
            String expression = "((com.huawei.hms.ads.banner.BannerView) this.getHInstance()).setAdId(param0)";
            XmsLog.log(TAG, expression);
            final com.huawei.hms.ads.banner.BannerView instance = (com.huawei.hms.ads.banner.BannerView) getHInstance();
            instance.setAdId(param0);
        } else {
            String expression = "((com.google.android.gms.ads.AdView) this.getGInstance()).setAdUnitId(param0)";
            XmsLog.log(TAG, expression);
            final com.google.android.gms.ads.AdView instance = (com.google.android.gms.ads.AdView) getGInstance();
            instance.setAdUnitId(param0);
        }
    }
    
    /**
     * removeAllViews runs first, so repeated calls still leave exactly one child. The cast throws
     * ClassCastException if the object is not a Google AdView. setClickable(true) lets the
     * container itself receive clicks.
     */
    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
        removeAllViews();
        addView((com.google.android.gms.ads.AdView)this.gInstance);
        setClickable(true);
    }
    
    /**
     * Same steps as setGInstance for the HMS BannerView. The field is set before the cast, so a
     * wrong type leaves hInstance assigned even though the view is never added.
     */
    public void setHInstance(Object object) {
        this.hInstance = object;
        removeAllViews();
        addView((BannerView)this.hInstance);
        setClickable(true);
    }
}
