/*
 * Holds every app and ad unit identifier for the three ad networks named by the field prefixes as
 * one immutable value, with no defaults.
 */
package dev.renlalin.boxremote.ads2

/**
 * The admob and huawei unit IDs come in Debug and Prod pairs for each ad format, while ogury has
 * one ID per format.
 */
data class AdsConfig(

    // AdUnitId
    val admobPublisherId: String,
    val admobAppAdId: String,
    val admobBannerAdUnitIdDebug: String,
    val admobBannerAdUnitIdProd: String,
    val admobNativeAdUnitIdDebug: String,
    val admobNativeAdUnitIdProd: String,
    val admobInterstitialAdUnitIdDebug: String,
    val admobInterstitialAdUnitIdProd: String,


    //Ogury
    val oguryOedAppId: String,
    val oguryBannerAdUnitId: String,
    val oguryInterstitialAd:String,
    //Huawei
    val huaweiBannerAdUnitIdDebug: String,
    val huaweiBannerAdUnitIdProd: String,
    val huaweiNativeAdUnitIdDebug: String,
    val huaweiNativeAdUnitIdProd: String,
    val huaweiInterstitialAdUnitIdDebug: String,
    val huaweiInterstitialAdUnitIdProd: String,

    //rewarded
    val admobRewardedAdUnitIdDebug: String,
    val admobRewardedAdUnitIdProd: String,
    val oguryRewardedAdUnitId: String,
    val huaweiRewardedAdUnitIdDebug: String,
    val huaweiRewardedAdUnitIdProd: String,
)
