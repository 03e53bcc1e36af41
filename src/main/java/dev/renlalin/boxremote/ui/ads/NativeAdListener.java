/*
 * Callback that receives a UnifiedNativeAd once it has loaded; the ad argument is marked not null.
 */
package dev.renlalin.boxremote.ui.ads;

import org.jetbrains.annotations.NotNull;
import org.norvevik.g.ads.formats.UnifiedNativeAd;

public interface NativeAdListener {
    void onNativeAdLoaded(@NotNull UnifiedNativeAd nativeAd);
}
