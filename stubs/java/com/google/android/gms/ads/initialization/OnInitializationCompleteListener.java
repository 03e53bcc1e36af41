// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt, so no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
