// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt, so no ad ever loads.
// The app reads nothing from the status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
