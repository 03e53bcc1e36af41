package org.norvevik.g.ads.formats;

import com.huawei.hms.ads.nativead.NativeAdConfiguration;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;

/**
 * Native ad request options: the Google NativeAdOptions or the Huawei NativeAdConfiguration.
 */
public class NativeAdOptions extends InstanceWrapper {

    public NativeAdOptions(InstanceBox box) {
        super(box);
    }

    /**
     * The active library's constant for the top-right corner, where the ad-choices icon stays clear
     * of the row's ad attribution at the top left.
     */
    public static int getAdChoicesTopRight() {
        return IapAvailability.isHms() ? NativeAdConfiguration.ChoicesPosition.TOP_RIGHT
                : com.google.android.gms.ads.formats.NativeAdOptions.ADCHOICES_TOP_RIGHT;
    }

    public static class Builder extends InstanceWrapper {

        public Builder() {
            super(null);
            if (IapAvailability.isHms()) {
                setHInstance(new NativeAdConfiguration.Builder());
            } else {
                setGInstance(new com.google.android.gms.ads.formats.NativeAdOptions.Builder());
            }
        }

        /**
         * The placement is handed on unchanged, so it must be the active library's constant.
         */
        public Builder setAdChoicesPlacement(int placement) {
            if (IapAvailability.isHms()) {
                ((NativeAdConfiguration.Builder) getHInstance()).setChoicesPosition(placement);
            } else {
                ((com.google.android.gms.ads.formats.NativeAdOptions.Builder) getGInstance()).setAdChoicesPlacement(placement);
            }
            return this;
        }

        public NativeAdOptions build() {
            if (IapAvailability.isHms()) {
                return new NativeAdOptions(new InstanceBox(null, ((NativeAdConfiguration.Builder) getHInstance()).build()));
            }
            return new NativeAdOptions(new InstanceBox(((com.google.android.gms.ads.formats.NativeAdOptions.Builder) getGInstance()).build(), null));
        }
    }
}
