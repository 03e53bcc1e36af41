// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// A banner view that stays empty. Its loads report nothing: the app answers an Ogury banner error by loading the
// other network's banner, and that one's error by loading Ogury's, so an error here would request banners without end.
package com.ogury.ed;

import android.content.Context;
import android.widget.FrameLayout;

public class OguryBannerAdView extends FrameLayout {
    public OguryBannerAdView(Context context) {
        super(context);
    }

    public void setListener(OguryBannerAdListener listener) {
    }

    public void setAdUnit(String adUnit) {
    }

    public void setAdSize(OguryBannerAdSize size) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
