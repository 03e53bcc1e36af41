package dev.renlalin.boxremote.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.huawei.hms.ads.HwAds
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import dev.renlalin.boxremote.R
import dev.renlalin.boxremote.ui.AbstractSharedViewModel
import dev.renlalin.boxremote.ui.AdRewardEvent
import dev.renlalin.boxremote.utils.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.norvevik.ads.AdView

/**
 * Ads are built only after Ogury is started and its consent request returns, whether it completes
 * or fails. The SDK is initialized from that callback, and both flags below must then be set.
 */
@Suppress("PrivatePropertyName")
class AdMediationAdsManager(activity: AppCompatActivity, bannerContainer: ViewGroup, activityViewModel: AbstractSharedViewModel, reloadOnResume: Boolean, autoLoad: Boolean) : BannerAd(activity, bannerContainer, activityViewModel, reloadOnResume, autoLoad) {
    private val TAG = "AdmobOguryMediationAdsManager"
    /**
     * Counts initAds runs that got past the readiness check. The interstitial is loaded directly
     * only on the first such run; after that, its listener reloads it.
     */
    private var displayCount = 0
    private var interstitialAd: org.norvevik.g.ads.e_2? = null
    private var bannerAd: AdView? = null
    private var nativeAdLoader: org.norvevik.g.ads.b? = null
    private val nativeAds = ArrayList<org.norvevik.g.ads.formats.g_2>()
    private var rewardedAd: org.norvevik.g.ads.f.b? = null
    /**
     * Set when a reward is earned and cleared on close, so the close handler resets the speech
     * lifecycle only after a reward was earned.
     */
    private var rewardPending = false
    /**
     * Never reset, so one instance retries a failed banner at most five times in its lifetime,
     * even across new AdViews.
     */
    private var bannerFailCount = 0
    /**
     * initAds does nothing until both flags are true. Calls made earlier are dropped, not queued.
     */
    private var sdkInitialized = false
    private var oguryStarted = false


    /**
     * The consent request starts as soon as the manager is constructed.
     */
    init {
        prepareOgury()
    }

    // Sets the fallback ad unit id when the interstitial has none yet
    private fun applyInterstitialUnitId() {
        // A null or empty id both count as missing. With no interstitialAd nothing happens.
        val unitId = interstitialAd?.g()
        if (unitId.isNullOrEmpty()) {
            interstitialAd?.k(fallbackAdUnitId)
        }
    }

    /**
     * Both branches set sdkInitialized before calling initAds. On the MobileAds branch this
     * happens in the completion callback, which may run after this method returns.
     */
    private fun initSdks() {
        if (k.b.b.b.a.b()) {
            HwAds.init(activity)
            sdkInitialized = true
            initAds(isReloadOnResume)
        } else {
            MobileAds.initialize(activity, object : OnInitializationCompleteListener {
                override fun onInitializationComplete(initializationStatus: InitializationStatus) {
                    AppLog.logDebug(TAG, "onInitializationComplete")
                    sdkInitialized = true
                    initAds(isReloadOnResume)
                }
            })
        }
    }

    private fun loadBanner() {
        bannerAd?.a(buildAdRequest())
    }

    private fun loadInterstitial() {
        interstitialAd?.i(buildAdRequest())
    }

    private fun loadNativeAds() {
        // Cleared before each request so the list pushed to the view model holds only ads from the
        // latest request.
        nativeAds.clear()
        nativeAdLoader?.h(buildAdRequest(), 5)
    }

    private fun loadRewardedAd() {
        rewardedAd?.h(buildAdRequest(), object : org.norvevik.g.ads.f.d_2() {
            override fun h() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdLoaded")
            }

            override fun g(errorCode: Int) {
                AppLog.logDebug(TAG, "rewarded onRewardedAdFailedToLoad : " + getHuaweiErrorMessage(errorCode))
            }
        })
    }

    /**
     * Ogury is started and oguryStarted set before the consent request, so either callback can
     * pass the readiness check. An error is handled like completion: the SDK is still initialized.
     */
    private fun prepareOgury() {
        val configuration = OguryConfiguration.Builder(activity.applicationContext, adConfig.oguryAssetKey).build()
        Ogury.start(configuration)
        oguryStarted = true
        OguryChoiceManager.ask(activity, object : OguryConsentListener {
                override fun onComplete(answer: OguryChoiceManager.Answer) {
                    // Runs on the main dispatcher because initSdks leads to initAds, which adds
                    // views to bannerContainer.
                    CoroutineScope(Dispatchers.Main).launch {
                        AppLog.logDebug(TAG, "OguryChoiceManager onComplete")
                        initSdks()
                        // When adHolder.resetConsentIfNeeded() returns true, destroyAd calls
                        // OguryChoiceManager.edit.
                        if (adHolder.resetConsentIfNeeded()) {
                            destroyAd()
                        }
                    }
                }

                override fun onError(exception: OguryError) {
                    CoroutineScope(Dispatchers.Main).launch {
                        AppLog.logError(TAG, "OguryChoiceManager onError", exception)
                        initSdks()
                        if (adHolder.resetConsentIfNeeded()) {
                            destroyAd()
                        }
                    }
                }
            })
    }

    /**
     * With showFirstLoad false and isAutoLoad true, each call builds a new interstitial, but only
     * the first counted call loads it. The banner view is replaced on every call.
     */
    fun initAds(showFirstLoad: Boolean) {
        if (sdkInitialized && oguryStarted) {
            AppLog.logDebug(TAG, "initAds display interstitial : $isAutoLoad")
            if (!showFirstLoad && isAutoLoad) {
                interstitialAd = org.norvevik.g.ads.e_2(activity)
                applyInterstitialUnitId()
                initInterstitialAd()
            }
            bannerAd = AdView(activity)
            bannerAd?.setAdSize(org.norvevik.g.ads.d_2.g())
            bannerAd?.setAdUnitId(adUnitId)
            // Clears the previous banner so repeated calls leave a single AdView in the container.
            bannerContainer.removeAllViews()
            bannerContainer.addView(bannerAd)
            // The container's parent must be a ConstraintLayout; other LayoutParams types throw
            // ClassCastException here.
            val layoutParams = bannerContainer.layoutParams as ConstraintLayout.LayoutParams
            val margin = activity.resources.getDimensionPixelOffset(R.dimen.banner_margin)
            layoutParams.setMargins(0, margin, 0, margin)
            // Reassigning layoutParams makes the view apply the new margins.
            bannerContainer.layoutParams = layoutParams
            // The loader and banner listener are set up before the loads below, so their results
            // and failures are handled.
            initNativeAds()
            setBannerListener()
            loadNativeAds()
            loadBanner()
            if (displayCount == 0 && !showFirstLoad && isAutoLoad) {
                loadInterstitial()
            }
            displayCount++
        }
    }

    fun setBannerListener() {
        bannerAd?.setAdListener(object : org.norvevik.g.ads.a() {
            override fun h() {
                AppLog.logDebug(TAG, "onBannerAdClosed")
            }

            override fun i(errorCode: Int) {
                AppLog.logDebug(TAG, "onBannerAdFailedToLoad : $errorCode ${getHuaweiErrorMessage(errorCode)}")
                // Example: failures one to five each trigger a reload; the sixth and later ones
                // only log.
                bannerFailCount++
                if (bannerFailCount <= 5) {
                    loadBanner()
                }
            }

            override fun k() {
                AppLog.logDebug(TAG, "onBannerAdLeftApplication")
            }

            override fun l() {
                AppLog.logDebug(TAG, "onBannerAdLoaded")
            }

            override fun m() {
                AppLog.logDebug(TAG, "onBannerAdOpened")
            }

            override fun g() {
                AppLog.logDebug(TAG, "onBannerAdClicked")
            }
        })
    }

    fun initInterstitialAd() {
        AppLog.logDebug(TAG, "initInterstitialAd")
        interstitialAd?.j(object : org.norvevik.g.ads.a() {
            override fun l() { // Code to be executed when an ad finishes loading.
                AppLog.logDebug(TAG, "onInterstitialAdLoaded showAdFirstLoad : " + activityViewModel.enabled
                        + " visible : " + activityViewModel.autoRestart
                        + " adLoadingTimeoutExpired : " + activityViewModel.reuse)
                // Acts only when the view model's enabled and autoRestart are both set. enabled is
                // cleared first so a later load does not repeat this. startTime feeds the
                // 15-minute check in onResumeAd. When reuse is set, nothing further happens here.
                if (activityViewModel.enabled && activityViewModel.autoRestart) {
                    activityViewModel.enabled = false
                    activityViewModel.startTime = System.currentTimeMillis()
                    if (!activityViewModel.reuse) {
                        AppLog.logDebug(TAG, "adUnitId = ${interstitialAd?.g()}")
                        applyInterstitialUnitId()
                        interstitialAd?.l()
                    }
                }
            }

            override fun i(errorCode: Int) { // Code to be executed when an ad request fails.
                AppLog.logWarning(TAG, "onInterstitialAdFailedToLoad : $errorCode ${getHuaweiErrorMessage(errorCode)}")
                activityViewModel.enabled = false
                // Reloads after a failure at most once per 10 seconds (10 * 1000 ms). lastLoadTime
                // is updated before reloading, so a quick repeat failure is not retried.
                if (System.currentTimeMillis() > lastLoadTime + 10 * 1000) {
                    lastLoadTime = System.currentTimeMillis()
                    activityViewModel.setFinished()
                    loadInterstitial()
                }
            }

            override fun m() { // Code to be executed when the ad is displayed.
                AppLog.logDebug(TAG, "onInterstitialAdOpened")
                activityViewModel.enabled = false
            }

            override fun g() { // Code to be executed when the user clicks on an ad.
                AppLog.logDebug(TAG, "onInterstitialAdClicked")
            }

            override fun k() { // Code to be executed when the user has left the app.
                AppLog.logDebug(TAG, "onInterstitialAdLeftApplication")
            }

            override fun h() { // Code to be executed when when the interstitial ad is closed.
                AppLog.logDebug(TAG, "onInterstitialAdClosed")
                // Closing resets the view model and requests the next interstitial at once.
                activityViewModel.setFinished()
                loadInterstitial()
            }
        })
    }

    fun initNativeAds() {
        val adLoaderBuilder = org.norvevik.g.ads.b.a(activity, interstitialAdUnitId)
            .h(object : org.norvevik.g.ads.formats.g_2.b {
                override fun b(ad: org.norvevik.g.ads.formats.g_2) {
                    AppLog.logDebug(TAG, "onUnifiedNativeAdLoaded")
                    // Ads accumulate. The list goes to the view model only while
                    // nativeAdLoader.g() is false. The failure handler does the same, so ads
                    // loaded before a failure still arrive.
                    nativeAds.add(ad)
                    if (nativeAdLoader != null && !nativeAdLoader!!.g()) {
                        activityViewModel.updateNativeAds(nativeAds)
                    }
                }
            })
            .i(object : org.norvevik.g.ads.a() {
                override fun g() {
                    AppLog.logDebug(TAG, "native onAdClicked")
                }

                override fun h() {
                    AppLog.logDebug(TAG, "native onAdClosed")
                }

                override fun i(errorCode: Int) {
                    AppLog.logDebug(TAG, "native onAdFailedToLoad : " + getHuaweiErrorMessage(errorCode))
                    if (nativeAdLoader != null && !nativeAdLoader!!.g()) {
                        activityViewModel.updateNativeAds(nativeAds)
                    }
                }

                override fun j() {
                    AppLog.logDebug(TAG, "native onAdImpression")
                }

                override fun k() {
                    AppLog.logDebug(TAG, "native onAdLeftApplication")
                }

                override fun l() {
                    AppLog.logDebug(TAG, "native onAdLoaded")
                }

                override fun m() {
                    AppLog.logDebug(TAG, "native onAdOpened")
                }
            })
        val adOptions = org.norvevik.g.ads.formats.c.a()
            .h(org.norvevik.g.ads.formats.c.g())
            .g()
        nativeAdLoader = adLoaderBuilder.j(adOptions).g()
    }

    /**
     * An existing loader is reused. Otherwise the loader is only built, and no ads are requested
     * on this call.
     */
    fun refreshNativeAds() {
        if (nativeAdLoader != null) {
            loadNativeAds()
        } else {
            initNativeAds()
        }
    }

    override fun showAd() {

    }

    /**
     * Builds a fresh rewarded object on every call, replacing the previous one. The close handler
     * in onDestroyAd calls this again.
     */
    override fun loadAd() {
        rewardedAd = org.norvevik.g.ads.f.b(activity, rewardAdUnitId)
        loadRewardedAd()
    }

    override fun destroyAd() {
        // Both consent callbacks ignore their result.
        OguryChoiceManager.edit(activity, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
            }

            override fun onError(exception: OguryError) {
            }
        })
    }

    /**
     * Reloads the existing banner. With no banner yet, it runs the full setup with showFirstLoad
     * false, still subject to the readiness check.
     */
    override fun onPauseAd() {
        if (bannerAd != null) {
            loadBanner()
        } else {
            initAds(false)
        }
    }

    override fun onResumeAd() {
        // 900000 ms is 15 minutes.
        val resumeAdDelayMillis = 900000L
        AppLog.logDebug(TAG, "resumeAds showAdFirstLoad : " + activityViewModel.enabled
                + " adTimestamp : " + activityViewModel.startTime
                + " delay expired : " + (System.currentTimeMillis() > activityViewModel.startTime + resumeAdDelayMillis)
                + " activityViewModel.resumeCounter " + activityViewModel.retryCount)
        // Banner and native ads are refreshed before the interstitial check.
        onPauseAd()
        refreshNativeAds()
        // Example: with startTime T, the interstitial is used again only after T + 900000 and only
        // when interstitialAd.h() is true. startTime is reset first, so the next attempt waits
        // another 15 minutes.
        if (isAutoLoad && interstitialAd?.h() == true && System.currentTimeMillis() > activityViewModel.startTime + resumeAdDelayMillis) {
            AppLog.logDebug(TAG, "ad delay expired")
            activityViewModel.startTime = System.currentTimeMillis()
            applyInterstitialUnitId()
            interstitialAd?.l()
        }
    }

    override fun onDestroyAd() {
        rewardedAd?.i(activity, object : org.norvevik.g.ads.f.c() {
            override fun j(rewardItem: org.norvevik.g.ads.f.a) { // Handle the reward.
                AppLog.logDebug(TAG, "rewarded onUserEarnedReward : " + rewardItem.getType())
                activityViewModel.onUiEvent(AdRewardEvent.AD)
                rewardPending = true
            }

            // Closing requests a new rewarded ad and resets the speech lifecycle only if a reward
            // was earned during this showing.
            override fun g() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdClosed")
                loadAd()
                if (rewardPending) {
                    activityViewModel.onSpeechLifecycleReset()
                    rewardPending = false
                }
            }

            override fun h(errorCode: Int) {
                AppLog.logDebug(TAG, "rewarded onRewardedAdFailedToShow : " + getHuaweiErrorMessage(errorCode))
            }

            override fun i() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdOpened")
            }
        })
    }

}
