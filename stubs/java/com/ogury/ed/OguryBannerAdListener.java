// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryBannerAdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdDisplayed();

    void onAdError(OguryError error);

    void onAdLoaded();
}
