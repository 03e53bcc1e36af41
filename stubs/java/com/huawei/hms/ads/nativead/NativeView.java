// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// The native ad view; it takes the asset views and the ad but has nothing to track.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.ChoicesView;

public class NativeView extends FrameLayout {
    public NativeView(Context context) {
        super(context);
    }

    public void setTitleView(View view) {
    }

    public void setDescriptionView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setPriceView(View view) {
    }

    public void setRatingView(View view) {
    }

    public void setMarketView(View view) {
    }

    public void setAdSourceView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setChoicesView(ChoicesView view) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
