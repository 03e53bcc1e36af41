/*
 * Picks the ads manager implementation for an activity from an integer ad type. It passes the same
 * activity, container and view model to each choice.
 */
package dev.renlalin.boxremote.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import dev.renlalin.boxremote.ui.AbstractSharedViewModel

class AdsManagerFactory(
    private val activity: AppCompatActivity,
    private val bannerContainer: ViewGroup,
    private val activityViewModel: AbstractSharedViewModel
) {
    /**
     * 3 gives OguryOedAdmobAdsManager and 4 gives AdMediationAdsManager. Any other value falls
     * back to AdmobAdsManager. resetOnResume becomes reloadOnResume.
     */
    fun create(adType: Int, resetOnResume: Boolean, autoLoad: Boolean): BannerAd {
        return when (adType) {
            3 -> OguryOedAdmobAdsManager(activity, bannerContainer, activityViewModel, resetOnResume, autoLoad)
            4 -> AdMediationAdsManager(activity, bannerContainer, activityViewModel, resetOnResume, autoLoad)
            else -> AdmobAdsManager(activity, bannerContainer, activityViewModel, resetOnResume, autoLoad)
        }
    }
}
