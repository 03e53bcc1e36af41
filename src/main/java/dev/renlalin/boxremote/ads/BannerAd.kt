/*
 * Abstract base for a banner ad host. It keeps the activity, the container the banner goes in, the
 * shared view model and two loading flags, and it reads ad unit IDs from the app-wide AdsConfig.
 * Subclasses provide the loading, refresh, resume, rewarded-ad and consent steps. Each ID getter
 * chooses the Huawei or AdMob production ID every time it is read. The two lookup methods turn
 * numeric error codes into readable text.
 */
package dev.renlalin.boxremote.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import dev.renlalin.boxremote.AbstractRemoteApplication
import dev.renlalin.boxremote.ads2.AdsConfig
import dev.renlalin.boxremote.ui.AbstractSharedViewModel
import xms.bridge.core.utils.IapAvailability
import org.norvevik.ads.AdRequest

abstract class BannerAd(
    val activity: AppCompatActivity,
    val bannerContainer: ViewGroup,
    val activityViewModel: AbstractSharedViewModel,
    val isReloadOnResume: Boolean,
    val isAutoLoad: Boolean
) {

    companion object {
        // 12 hours
        private const val REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000

        /**
         * 12 * 60 * 60 * 1000 = 43,200,000, which fits in an Int, so the constant multiplication
         * does not overflow.
         */
        fun getRefreshInterval(): Int {
            return REFRESH_INTERVAL_MS
        }
    }

    /**
     * Read once, at construction, from the application singleton, so
     * AbstractRemoteApplication.instance must be set before any BannerAd is created.
     */
    val adConfig: AdsConfig =
        AbstractRemoteApplication.instance.adsConfig

    var lastLoadTime: Long = 0

    val consentManager = ConsentManager(activity)

    /**
     * A getter, not a stored value: IapAvailability.isHms() is checked on every read. When it
     * returns true the Huawei ID is used, otherwise the AdMob ID, and the three getters below
     * follow the same rule.
     */
    val adUnitId: String get() {
        return if (IapAvailability.isHms())
            adConfig.huaweiBannerAdUnitIdProd
        else
            adConfig.admobBannerAdUnitIdProd
    }

    val interstitialAdUnitId: String get() {
        return if (IapAvailability.isHms())
            adConfig.huaweiInterstitialAdUnitIdProd
        else
            adConfig.admobInterstitialAdUnitIdProd
    }

    val nativeAdUnitId: String get() {
        return if (IapAvailability.isHms())
            adConfig.huaweiNativeAdUnitIdProd
        else
            adConfig.admobNativeAdUnitIdProd
    }

    val rewardAdUnitId: String get() {
        return if (IapAvailability.isHms())
            adConfig.huaweiRewardedAdUnitIdProd
        else
            adConfig.admobRewardedAdUnitIdProd
    }

    /**
     * Builds a new request from a default builder on every call, with no extra parameters set.
     */
    fun buildAdRequest(): AdRequest {
        return AdRequest.AdRequestBuilder().build3()
    }

    abstract fun loadAd()

    abstract fun destroyBanner()

    abstract fun openConsentSettings()

    abstract fun refreshBanner()

    abstract fun onResumeAd()

    abstract fun showRewardedAd()

    /**
     * Codes 0 to 7 map to text. Any other code, including negative ones, gives "UNKNOWN", so the
     * result is never actually null despite the String? type.
     */
    fun getHuaweiErrorMessage(errorCode: Int): String? = when (errorCode) {
        0 -> "ERROR_CODE_INTERNAL_ERROR"
        1 -> "ERROR_CODE_INVALID_REQUEST"
        2 -> "ERROR_CODE_NETWORK_ERROR"
        3 -> "ERROR_CODE_NO_FILL"
        4 -> "The ad is being requested and cannot be requested again."
        5 -> "The API version is not supported by the HUAWEI Ads SDK."
        6 -> "The banner ad has expired."
        7 -> "The banner ad task is removed."
        else -> "UNKNOWN"
    }

    /**
     * Codes 0 to 8 map to names. Anything else gives "UNKNOWN", so null is never returned.
     */
    fun getAdErrorName(errorCode: Int): String? = when (errorCode) {
        0 -> "LOAD_FAILED"
        1 -> "NO_INTERNET_CONNECTION"
        2 -> "AD_DISABLED"
        3 -> "PROFIG_NOT_SYNCED"
        4 -> "AD_EXPIRED"
        5 -> "SDK_INIT_NOT_CALLED"
        6 -> "SDK_INIT_FAILED"
        7 -> "ACTIVITY_IN_BACKGROUND"
        8 -> "ANOTHER_AD_ALREADY_DISPLAYED"
        else -> "UNKNOWN"
    }

}
