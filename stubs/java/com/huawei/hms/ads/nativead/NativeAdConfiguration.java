// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// Native ad options: only the ad-choices position the app sets.
package com.huawei.hms.ads.nativead;

public final class NativeAdConfiguration {
    private NativeAdConfiguration() {
    }

    public static final class ChoicesPosition {
        public static final int TOP_RIGHT = 1;

        private ChoicesPosition() {
        }
    }

    public static final class Builder {
        public Builder setChoicesPosition(int position) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
