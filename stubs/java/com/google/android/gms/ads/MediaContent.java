// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt, so no ad ever loads.
// The media of a loaded native ad; none ever exists here.
package com.google.android.gms.ads;

public interface MediaContent {
}
