// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// There is nothing to start.
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    private HwAds() {
    }

    public static void init(Context context) {
    }
}
