package org.norvevik.g.ads.formats;

import android.graphics.drawable.Drawable;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceHolder;
import xms.bridge.core.utils.InstanceWrapper;

/**
 * Asset types shared by the native ad formats of both libraries.
 */
public interface NativeAd {

    /**
     * An image asset, such as the icon.
     */
    final class Image extends InstanceWrapper {
        public Image(InstanceBox box) {
            super(box);
        }

        public Drawable getDrawable() {
            if (IapAvailability.isHms()) {
                return ((com.huawei.hms.ads.Image) getHInstance()).getDrawable();
            }
            return ((com.google.android.gms.ads.formats.NativeAd.Image) getGInstance()).getDrawable();
        }
    }

    /**
     * The main image or video of an ad, as MediaView shows it.
     */
    interface MediaContentHolder extends InstanceHolder {
        default com.google.android.gms.ads.MediaContent getGInstanceMediaContent() {
            return (com.google.android.gms.ads.MediaContent) getGInstance();
        }

        default com.huawei.hms.ads.nativead.MediaContent getHInstanceMediaContent() {
            return (com.huawei.hms.ads.nativead.MediaContent) getHInstance();
        }

        class MediaContentHolderImpl extends InstanceWrapper implements MediaContentHolder {
            public MediaContentHolderImpl(InstanceBox box) {
                super(box);
            }
        }
    }
}
