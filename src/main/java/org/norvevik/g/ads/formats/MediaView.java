/*
 * A FrameLayout that hosts the media view of the active ads SDK and gives app code a single
 * setImageScaleType and setMediaContent. The platform view is a private subclass whose overrides
 * of those two setters call back into this class, turning SDK media content into a
 * MediaContentHolderImpl. This class then sends the call to the platform view, either to its
 * public method or to a CallSuper method that runs the SDK's own code, depending on initializing.
 * Both constructors create and attach the platform view with initializing set, then clear it.
 */
package org.norvevik.g.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.ads.nativead.MediaContent;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceHolder;
import xms.bridge.core.utils.XmsLog;

public class MediaView extends FrameLayout implements InstanceHolder {
    public Object gmsView;
    public Object hmsView;
    // When set, calls go to the wrapped view's public methods; otherwise to its super
    // implementations, since the wrapped view routes its own calls back here.
    private boolean initializing;

    /**
     * Stores the box's objects without changing child views, and leaves initializing true
     * afterwards, so later setter calls on this object take the public-method path.
     */
    public MediaView bindInstances(InstanceBox box) {
        this.gmsView = box.getGInstance();
        this.hmsView = box.getHInstance();
        this.initializing = true;
        return this;
    }

    public MediaView(Context context) {
        super(context);
        this.initializing = true;
        if (IapAvailability.isHms()) {
            setHInstance(new HmsMediaView(context));
        } else {
            setGInstance(new GmsMediaView(context));
        }
        // From here on initializing is false, so setImageScaleType and setMediaContent reach the
        // SDK through the CallSuper methods.
        this.initializing = false;
    }

    @Override
    public Object getGInstance() {
        return this.gmsView;
    }

    /**
     * Removes any earlier child, so the frame holds at most the one platform view; the cast fails
     * if obj is not a Google MediaView.
     */
    public void setGInstance(Object obj) {
        this.gmsView = obj;
        removeAllViews();
        addView((com.google.android.gms.ads.formats.MediaView) this.gmsView);
        setClickable(true);
    }

    @Override
    public Object getHInstance() {
        return this.hmsView;
    }

    public void setHInstance(Object obj) {
        this.hmsView = obj;
        removeAllViews();
        addView((com.huawei.hms.ads.nativead.MediaView) this.hmsView);
        setClickable(true);
    }

    /**
     * Being inner, it reaches this MediaView, so calls to its two overridden setters land in
     * MediaView's methods and not in the Huawei implementation.
     */
    private class HmsMediaView extends com.huawei.hms.ads.nativead.MediaView {
        @Override
        public void setImageScaleType(ImageView.ScaleType scaleType) {
            MediaView.this.setImageScaleType(scaleType);
        }

        @Override
        public void setMediaContent(MediaContent mediaContent) {
            // Huawei content is boxed in the second slot here, Google content in the first slot
            // below; null content is forwarded as null instead of as an empty holder.
            MediaView.this.setMediaContent(mediaContent != null ? new NativeAd.MediaContentHolder.MediaContentHolderImpl(new InstanceBox(null, mediaContent)) : null);
        }

        public HmsMediaView(Context context) {
            super(context);
        }

        public HmsMediaView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        /**
         * Gives the outer class direct access to the Huawei implementation, skipping the override
         * above that would route the call back to MediaView.
         */
        public void setImageScaleTypeCallSuper(ImageView.ScaleType scaleType) {
            super.setImageScaleType(scaleType);
        }

        public void setMediaContentCallSuper(MediaContent mediaContent) {
            super.setMediaContent(mediaContent);
        }
    }

    private class GmsMediaView extends com.google.android.gms.ads.formats.MediaView {
        @Override
        public void setImageScaleType(ImageView.ScaleType scaleType) {
            MediaView.this.setImageScaleType(scaleType);
        }

        @Override
        public void setMediaContent(com.google.android.gms.ads.MediaContent mediaContent) {
            MediaView.this.setMediaContent(mediaContent != null ? new NativeAd.MediaContentHolder.MediaContentHolderImpl(new InstanceBox(mediaContent, null)) : null);
        }

        public GmsMediaView(Context context) {
            super(context);
        }

        public GmsMediaView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public void setImageScaleTypeCallSuper(ImageView.ScaleType scaleType) {
            super.setImageScaleType(scaleType);
        }

        public void setMediaContentCallSuper(com.google.android.gms.ads.MediaContent mediaContent) {
            super.setMediaContent(mediaContent);
        }
    }

    public MediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initializing = true;
        if (IapAvailability.isHms()) {
            setHInstance(new HmsMediaView(context, attributeSet));
        } else {
            setGInstance(new GmsMediaView(context, attributeSet));
        }
        this.initializing = false;
    }

    /**
     * Example: with initializing false on the Huawei platform, a call here goes to
     * setImageScaleTypeCallSuper, which runs Huawei's own setImageScaleType, so the override is
     * not re-entered. With initializing true, the call goes to the platform view's public method
     * instead.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        if (this.initializing) {
            // This path needs getHInstance to hold a Huawei MediaView, and bindInstances can
            // replace that object.
            if (IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.MediaView) this.getHInstance()).setImageScaleType(param0)");
                ((com.huawei.hms.ads.nativead.MediaView) this.getHInstance()).setImageScaleType(scaleType);
                return;
            }
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.formats.MediaView) this.getGInstance()).setImageScaleType(param0)");
            ((com.google.android.gms.ads.formats.MediaView) this.getGInstance()).setImageScaleType(scaleType);
        } else if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.nativead.MediaView) this.getHInstance())).setImageScaleTypeCallSuper(param0)");
            ((HmsMediaView) ((com.huawei.hms.ads.nativead.MediaView) this.getHInstance())).setImageScaleTypeCallSuper(scaleType);
        } else {
            XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.formats.MediaView) this.getGInstance())).setImageScaleTypeCallSuper(param0)");
            ((GmsMediaView) ((com.google.android.gms.ads.formats.MediaView) this.getGInstance())).setImageScaleTypeCallSuper(scaleType);
        }
    }

    /**
     * Both paths unwrap the holder into the active SDK's content with getHInstanceMediaContent or
     * getGInstanceMediaContent, and a null holder becomes null content. The branch follows the
     * same initializing rule as setImageScaleType.
     */
    public void setMediaContent(NativeAd.MediaContentHolder mediaContentHolder) {
        if (this.initializing) {
            if (IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.nativead.MediaView) this.getHInstance()).setMediaContent(((param0) == null ? null : (param0.getHInstanceMediaContent())))");
                ((com.huawei.hms.ads.nativead.MediaView) this.getHInstance()).setMediaContent(mediaContentHolder == null ? null : mediaContentHolder.getHInstanceMediaContent());
                return;
            }
            XmsLog.log("XMSRouter", "((com.google.android.gms.ads.formats.MediaView) this.getGInstance()).setMediaContent(((param0) == null ? null : (param0.getGInstanceMediaContent())))");
            ((com.google.android.gms.ads.formats.MediaView) this.getGInstance()).setMediaContent(mediaContentHolder == null ? null : mediaContentHolder.getGInstanceMediaContent());
        } else if (IapAvailability.isHms()) {
            XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.nativead.MediaView) this.getHInstance())).setMediaContentCallSuper(((param0) == null ? null : (param0.getHInstanceMediaContent())))");
            ((HmsMediaView) ((com.huawei.hms.ads.nativead.MediaView) this.getHInstance())).setMediaContentCallSuper(mediaContentHolder == null ? null : mediaContentHolder.getHInstanceMediaContent());
        } else {
            XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.formats.MediaView) this.getGInstance())).setMediaContentCallSuper(((param0) == null ? null : (param0.getGInstanceMediaContent())))");
            ((GmsMediaView) ((com.google.android.gms.ads.formats.MediaView) this.getGInstance())).setMediaContentCallSuper(mediaContentHolder == null ? null : mediaContentHolder.getGInstanceMediaContent());
        }
    }
}
