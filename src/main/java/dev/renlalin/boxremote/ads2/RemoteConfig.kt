package dev.renlalin.boxremote.ads2

/**
 * Values of the remote config, in the order RemoteConfigRepository reads its keys. adMode -1 turns
 * ads off; the four positions place native ads in the guide and favorites lists.
 */
data class RemoteConfig(
    val inAppUpdate: Boolean,
    val inAppReview: Boolean,
    val adMode: Int,
    val adLoadingTimeout: Long,
    val channelsVersion: Int,
    val bigNativeAds: Boolean,
    val adsStartPosition: Int,
    val adsEvery: Int,
    val favoriteAdsStartPosition: Int,
    val favoriteAdsEvery: Int,
    val showInterstitial: Boolean
)
