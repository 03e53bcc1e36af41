// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt, so no ad ever loads.
// An ad request carries nothing; ERROR_CODE_NO_FILL is the error every load reports.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
