/*
 * Picks which ads manager to build from an integer network type and passes each one the same
 * activity, banner container, view model, flags and remote config.
 */
package app.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.base.SpeechViewModel
import app.config.RemoteConfig

class AdsManagerFactory(
    private val activity: AppCompatActivity,
    private val bannerContainer: ViewGroup,
    private val activityViewModel: SpeechViewModel
) {

    companion object {
    }

    /**
     * Only 0, 3 and 4 map to their own managers. Every other value, including negatives and
     * unknown codes, falls to MaxMediationOguryCmpAdsManager, so this never fails to return a
     * manager.
     */
    fun createAdsManager(networkType: Int, showBannerOnly: Boolean, showInterstitial: Boolean, remoteConfig: RemoteConfig): BaseAdsManager {
        return when (networkType) {
            0 -> {
                AdMobAdsManager(activity, bannerContainer, activityViewModel, showBannerOnly, showInterstitial, remoteConfig)
            }
            3 -> {
                AdManager(activity, bannerContainer, activityViewModel, showBannerOnly, showInterstitial, remoteConfig)
            }
            4 -> {
                MediationAdsManager(activity, bannerContainer, activityViewModel, showBannerOnly, showInterstitial, remoteConfig)
            }
            else -> {
                MaxMediationOguryCmpAdsManager(activity, bannerContainer, activityViewModel, showBannerOnly, showInterstitial, remoteConfig)
            }
        }
    }
}
