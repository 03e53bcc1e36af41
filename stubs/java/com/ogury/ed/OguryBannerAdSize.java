// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
package com.ogury.ed;

public enum OguryBannerAdSize {
    SMALL_BANNER_320x50
}
