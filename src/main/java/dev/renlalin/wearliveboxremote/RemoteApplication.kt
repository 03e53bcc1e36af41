package dev.renlalin.wearliveboxremote

import ads.AdConfig
import base.AbstractRemoteApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import epg.EpgRepository
import prefs.AppPreferences
import repository.RepositoryProvider

class RemoteApplication : AbstractRemoteApplication() {

    companion object {
        /**
         * Available only once onCreate has run; the setter stays private so nothing else can
         * replace it.
         */
        lateinit var instance: RemoteApplication
            private set

        /**
         * Reads the private manager of the current instance, so it carries the same onCreate
         * precondition.
         */
        val manager: AppPreferences
            get() = instance.manager
    }

    /**
     * Built on first access, so nothing is created when the app starts.
     */
    val repository: EpgRepository by lazy { RepositoryProvider.createRepository(this) }

    override val analytics: FirebaseAnalytics? by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Resources are read once, on first access, and cached by the lazy delegate.
     */
    override val adConfig: AdConfig by lazy {
        AdConfig(
            admobPublisherId = getString(R.string.admob_publisher_id),
            admobAppAdId = getString(R.string.admob_app_ad_id),
            bannerAdUnitIdDebug = getString(R.string.admob_banner_ad_unit_id_debug),
            bannerAdUnitId = getString(R.string.admob_banner_ad_unit_id),
            nativeAdUnitIdDebug = getString(R.string.admob_native_ad_unit_id_debug),
            nativeAdUnitId = getString(R.string.admob_native_ad_unit_id),
            interstitialAdUnitIdDebug = getString(R.string.admob_intersitial_ad_unit_id_debug),
            interstitialAdUnitId = getString(R.string.admob_intersitial_ad_unit_id),
            oguryAppId = getString(R.string.ogury_oed_app_id),
            oguryBannerAdUnitId = getString(R.string.ogury_banner_ad_unit_id),
            oguryInterstitialAdUnitId = getString(R.string.ogury_interstitial_ad_unit_id),
            oguryThumbnailAdUnitId = getString(R.string.ogury_thumbnail_ad_unit_id),
            oguryThumbnailDisplayAdUnitId = getString(R.string.ogury_thumbnail_display_ad_unit_id),
            rewardedAdUnitIdDebug = getString(R.string.admob_rewarded_ad_unit_id_debug),
            rewardedAdUnitId = getString(R.string.admob_rewarded_ad_unit_id),
            oguryRewardedAdUnitId = getString(R.string.ogury_rewarded_ad_unit_id),
            vungleAppId = getString(R.string.vungle_app_id),
            maxInterstitialAdUnitId = getString(R.string.max_interstitial_ad_unit_id),
            maxBannerAdUnitId = getString(R.string.max_banner_ad_unit_id),
            maxRewardedAdUnitId = getString(R.string.max_rewarded_ad_unit_id),
            maxExtraAdUnitIds = listOf(
                getString(R.string.max_extra_ad_unit_1),
                getString(R.string.max_extra_ad_unit_2),
                getString(R.string.max_extra_ad_unit_3),
                getString(R.string.max_extra_ad_unit_4),
                getString(R.string.max_extra_ad_unit_5)
            )
        )
    }
    private val appId: String by lazy { getString(R.string.app_id) }
    private val crashlytics: FirebaseCrashlytics? by lazy { FirebaseCrashlytics.getInstance() }
    private val manager: AppPreferences by lazy { AppPreferences(this) }

    override fun onCreate() {
        super.onCreate()
        // Set only after super.onCreate(), so anything reading instance or manager before this
        // point throws UninitializedPropertyAccessException.
        instance = this
    }
}
