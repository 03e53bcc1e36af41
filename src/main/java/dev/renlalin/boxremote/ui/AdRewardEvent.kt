package dev.renlalin.boxremote.ui

/**
 * What earned the user a reward; the ad managers report AD when a rewarded ad pays out.
 */
enum class AdRewardEvent {
    AD
}
