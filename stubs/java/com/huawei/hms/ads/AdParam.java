// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// An ad request carries nothing; ErrorCode.NO_AD is the error every load reports.
package com.huawei.hms.ads;

public final class AdParam {
    private AdParam() {
    }

    public static final class ErrorCode {
        public static final int NO_AD = 3;

        private ErrorCode() {
        }
    }

    public static final class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
