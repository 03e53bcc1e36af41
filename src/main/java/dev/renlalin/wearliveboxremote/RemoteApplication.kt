/*
 * Android application class that stores itself as a process-wide singleton in onCreate and lazily
 * builds shared services: an EPG repository, Firebase analytics and crash reporting, a preferences
 * store, and the ad configuration read from string resources. Each lazy property is created on
 * first access and reused afterwards. Anything reaching the companion before onCreate has run
 * fails, because instance is not yet assigned.
 */
package dev.renlalin.wearliveboxremote

import dev.renlalin.boxremote.AbstractRemoteApplication
import dev.renlalin.boxremote.ads2.AdsConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.renlalin.wearliveboxremote.epg.EpgRepository
import dev.renlalin.wearliveboxremote.prefs.AppPreferences

class RemoteApplication : AbstractRemoteApplication() {

    companion object {
        /**
         * lateinit, so reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: RemoteApplication
            private set

        /**
         * Forwards to the instance's private lazy preferences, so the first read here creates
         * AppPreferences.
         */
        val manager: AppPreferences
            get() = instance.manager
    }

    /**
     * Built on first use by EpgRepositoryHolder, which is given this application.
     */
    val epgRepository: EpgRepository by lazy { EpgRepositoryHolder.getRepository(this) }

    val analytics: FirebaseAnalytics? by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Both the debug and production IDs of each ad network are loaded into one object, each from
     * its own string resource, the first time adsConfig is read.
     */
    override val adsConfig: AdsConfig by lazy {
        AdsConfig(
            admobPublisherId = getString(R.string.admob_publisher_id),
            admobAppAdId = getString(R.string.admob_app_ad_id),
            admobBannerAdUnitIdDebug = getString(R.string.admob_banner_ad_unit_id_debug),
            admobBannerAdUnitIdProd = getString(R.string.admob_banner_ad_unit_id),
            admobNativeAdUnitIdDebug = getString(R.string.admob_native_ad_unit_id_debug),
            admobNativeAdUnitIdProd = getString(R.string.admob_native_ad_unit_id),
            admobInterstitialAdUnitIdDebug = getString(R.string.admob_intersitial_ad_unit_id_debug),
            admobInterstitialAdUnitIdProd = getString(R.string.admob_intersitial_ad_unit_id),
            oguryOedAppId = getString(R.string.ogury_oed_app_id),
            oguryBannerAdUnitId = getString(R.string.ogury_banner_ad_unit_id),
            oguryInterstitialAd = getString(R.string.ogury_interstitial_ad_unit_id),
            huaweiBannerAdUnitIdDebug = getString(R.string.huawei_banner_ad_unit_id_debug),
            huaweiBannerAdUnitIdProd = getString(R.string.huawei_banner_ad_unit_id),
            huaweiNativeAdUnitIdDebug = getString(R.string.huawei_native_ad_unit_id_debug),
            huaweiNativeAdUnitIdProd = getString(R.string.huawei_native_ad_unit_id),
            huaweiInterstitialAdUnitIdDebug = getString(R.string.huawei_interstitial_ad_unit_id_debug),
            huaweiInterstitialAdUnitIdProd = getString(R.string.huawei_interstitial_ad_unit_id),
            admobRewardedAdUnitIdDebug = getString(R.string.admob_rewarded_ad_unit_id_debug),
            admobRewardedAdUnitIdProd = getString(R.string.admob_rewarded_ad_unit_id),
            oguryRewardedAdUnitId = getString(R.string.ogury_rewarded_ad_unit_id),
            huaweiRewardedAdUnitIdDebug = getString(R.string.huawei_rewarded_ad_unit_id_debug),
            huaweiRewardedAdUnitIdProd = getString(R.string.huawei_rewarded_ad_unit_id),
        )
    }
    private val appId: String by lazy { getString(R.string.app_id) }
    private val crashlytics: FirebaseCrashlytics? by lazy { FirebaseCrashlytics.getInstance() }
    private val manager: AppPreferences by lazy { AppPreferences(this) }

    /**
     * Sends the event with no parameter bundle; the safe call skips logging when analytics is
     * null.
     */
    fun logEvent(eventName: String) {
        analytics?.logEvent(eventName, null)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned after super.onCreate, so the companion only works once the application has been
        // created.
        instance = this
    }
}
