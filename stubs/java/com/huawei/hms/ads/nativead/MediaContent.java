// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// The media of a loaded native ad; none ever exists here.
package com.huawei.hms.ads.nativead;

public interface MediaContent {
}
