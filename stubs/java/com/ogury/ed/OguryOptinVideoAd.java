// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// Loads report nothing, like the banner's; with nothing loaded, show() shows nothing.
package com.ogury.ed;

import android.content.Context;

public final class OguryOptinVideoAd {
    public OguryOptinVideoAd(Context context, String adUnitId) {
    }

    public void setListener(OguryOptinVideoAdListener listener) {
    }

    public void load() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
