/*
 * Drives banner, interstitial, native and rewarded ads for one activity, using Huawei HwAds on HMS
 * devices and Google MobileAds otherwise. Construction starts Ogury and asks for consent. Either
 * consent outcome then initializes the ad SDK, and only after that does initAds build the banner,
 * the optional interstitial and the native loader and send their first requests. Each ad object
 * lives in a field and is reloaded by its own listener: the banner retries on failure, the
 * interstitial reloads after closing or failing, and the rewarded wrapper is rebuilt after each
 * close. Results reach the UI through the shared view model, whose flags also decide when an
 * interstitial may show.
 */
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
import xms.bridge.core.utils.IapAvailability

@Suppress("PrivatePropertyName")
class AdMediationAdsManager(activity: AppCompatActivity, bannerContainer: ViewGroup, activityViewModel: AbstractSharedViewModel, reloadOnResume: Boolean, autoLoad: Boolean) : BannerAd(activity, bannerContainer, activityViewModel, reloadOnResume, autoLoad) {
    private val TAG = "AdmobOguryMediationAdsManager"
    /**
     * Counts completed initAds runs. The first interstitial load happens only while it is 0, so
     * only on the first run.
     */
    private var displayCount = 0
    private var interstitialAd: org.norvevik.ads.InterstitialAdWrapper? = null
    private var bannerAd: AdView? = null
    private var nativeAdLoader: org.norvevik.ads.AdLoader? = null
    private val nativeAds = ArrayList<org.norvevik.g.ads.formats.UnifiedNativeAd>()
    private var rewardedAd: org.norvevik.ads.reward.RewardedAdWrapper? = null
    /**
     * Set when a reward is earned while the rewarded ad is on screen. The close handler reads and
     * clears it, so onRewardEarned fires after the ad is dismissed.
     */
    private var rewardPending = false
    /**
     * Counts banner failures across every banner this instance builds, and nothing in this class
     * resets it. The retry cap in setBannerListener reads it.
     */
    private var bannerFailCount = 0
    /**
     * This flag and oguryStarted must both be true before initAds does anything. This one is set
     * once HwAds or MobileAds is ready.
     */
    private var sdkInitialized = false
    private var oguryStarted = false


    /**
     * Runs during construction, after the BannerAd constructor, so activity, adConfig and
     * consentManager must already be usable here.
     */
    init {
        prepareOgury()
    }

    // Sets the fallback ad unit id when the interstitial has none yet
    private fun applyInterstitialUnitId() {
        val unitId = interstitialAd?.getAdId()
        if (unitId.isNullOrEmpty()) {
            interstitialAd?.setAdId(interstitialAdUnitId)
        }
    }

    /**
     * On HMS the init call is synchronous, so the flag and initAds follow at once. Otherwise they
     * wait for the MobileAds completion callback. isReloadOnResume is passed as showFirstLoad, so
     * when it is true no interstitial is created on this run.
     */
    private fun initSdks() {
        if (IapAvailability.isHms()) {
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
        bannerAd?.loadAd2(buildAdRequest())
    }

    private fun loadInterstitial() {
        interstitialAd?.loadAd(buildAdRequest())
    }

    /**
     * Empties the list before asking for 5 ads, so the listener in initNativeAds collects only the
     * current batch. It does nothing until initNativeAds has built the loader.
     */
    private fun loadNativeAds() {
        nativeAds.clear()
        nativeAdLoader?.loadAds2(buildAdRequest(), 5)
    }

    /**
     * Load failures are only logged and never retried, so rewardedAd stays unloaded until loadAd
     * runs again.
     */
    private fun loadRewardedAd() {
        rewardedAd?.loadAd(buildAdRequest(), object : org.norvevik.ads.reward.RewardAdLoadCallback() {
            override fun onAdLoaded() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdLoaded")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                AppLog.logDebug(TAG, "rewarded onRewardedAdFailedToLoad : " + getHuaweiErrorMessage(errorCode))
            }
        })
    }

    /**
     * Ogury is started and oguryStarted is set before the consent dialog opens, so when either
     * callback calls initSdks the Ogury half of the initAds guard already holds. Both callbacks do
     * the same work on the main thread, so ads start whether consent succeeds or fails.
     */
    private fun prepareOgury() {
        val configuration = OguryConfiguration.Builder(activity.applicationContext, adConfig.oguryOedAppId).build()
        Ogury.start(configuration)
        oguryStarted = true
        OguryChoiceManager.ask(activity, object : OguryConsentListener {
                override fun onComplete(answer: OguryChoiceManager.Answer) {
                    CoroutineScope(Dispatchers.Main).launch {
                        AppLog.logDebug(TAG, "OguryChoiceManager onComplete")
                        initSdks()
                        // When consentManager.resetConsentIfNeeded() returns true, openConsentSettings calls
                        // OguryChoiceManager.edit.
                        if (consentManager.resetConsentIfNeeded()) {
                            openConsentSettings()
                        }
                    }
                }

                override fun onError(exception: OguryError) {
                    CoroutineScope(Dispatchers.Main).launch {
                        AppLog.logError(TAG, "OguryChoiceManager onError", exception)
                        initSdks()
                        if (consentManager.resetConsentIfNeeded()) {
                            openConsentSettings()
                        }
                    }
                }
            })
    }

    /**
     * Does nothing until both init flags are true. Each run replaces bannerAd with a new 320x50
     * view and empties the container first, so only one banner is attached at a time. The
     * container's layoutParams must be ConstraintLayout.LayoutParams, or the cast throws.
     */
    fun initAds(showFirstLoad: Boolean) {
        if (sdkInitialized && oguryStarted) {
            AppLog.logDebug(TAG, "initAds display interstitial : $isAutoLoad")
            // The interstitial is created only when no first-load ad is requested and auto load is
            // on. Otherwise interstitialAd stays null and the later safe calls skip it.
            if (!showFirstLoad && isAutoLoad) {
                interstitialAd = org.norvevik.ads.InterstitialAdWrapper(activity)
                applyInterstitialUnitId()
                initInterstitialAd()
            }
            bannerAd = AdView(activity)
            bannerAd?.setAdSize(org.norvevik.ads.AdSize.getBannerSize320x50())
            bannerAd?.setAdUnitId(adUnitId)
            bannerContainer.removeAllViews()
            bannerContainer.addView(bannerAd)
            val layoutParams = bannerContainer.layoutParams as ConstraintLayout.LayoutParams
            val margin = activity.resources.getDimensionPixelOffset(R.dimen.banner_margin)
            layoutParams.setMargins(0, margin, 0, margin)
            bannerContainer.layoutParams = layoutParams
            // The native loader and the banner listener are set up before their loads, so the
            // first results reach these handlers.
            initNativeAds()
            setBannerListener()
            loadNativeAds()
            loadBanner()
            // Example: a first run with showFirstLoad false and autoLoad true loads the
            // interstitial. A second run sees displayCount 1 and does not load the interstitial.
            if (displayCount == 0 && !showFirstLoad && isAutoLoad) {
                loadInterstitial()
            }
            displayCount++
        }
    }

    fun setBannerListener() {
        bannerAd?.setAdListener(object : org.norvevik.ads.AdListenerBridge() {
            override fun onAdClosed2() {
                AppLog.logDebug(TAG, "onBannerAdClosed")
            }

            override fun onAdFailed2(errorCode: Int) {
                AppLog.logDebug(TAG, "onBannerAdFailedToLoad : $errorCode ${getHuaweiErrorMessage(errorCode)}")
                bannerFailCount++
                if (bannerFailCount <= 5) {
                    loadBanner()
                }
            }

            override fun onAdLeave2() {
                AppLog.logDebug(TAG, "onBannerAdLeftApplication")
            }

            override fun onAdLoaded2() {
                AppLog.logDebug(TAG, "onBannerAdLoaded")
            }

            override fun onAdOpened2() {
                AppLog.logDebug(TAG, "onBannerAdOpened")
            }

            override fun onAdClicked2() {
                AppLog.logDebug(TAG, "onBannerAdClicked")
            }
        })
    }

    fun initInterstitialAd() {
        AppLog.logDebug(TAG, "initInterstitialAd")
        interstitialAd?.setAdListener(object : org.norvevik.ads.AdListenerBridge() {
            override fun onAdLoaded2() { // Code to be executed when an ad finishes loading.
                AppLog.logDebug(TAG, "onInterstitialAdLoaded showAdFirstLoad : " + activityViewModel.getShowAdFirstLoad()
                        + " visible : " + activityViewModel.getVisible()
                        + " adLoadingTimeoutExpired : " + activityViewModel.getAdLoadingTimeoutExpired())
                // Shows only when the view model still wants a first-load ad and the screen is
                // visible. The flag is cleared and the timestamp set before the timeout check, so
                // an ad that loads after the timeout is kept but not shown. onResumeAd may then
                // show it 900000 ms later.
                if (activityViewModel.getShowAdFirstLoad() && activityViewModel.getVisible()) {
                    activityViewModel.setShowAdFirstLoad(false)
                    activityViewModel.setAdTimestamp(System.currentTimeMillis())
                    if (!activityViewModel.getAdLoadingTimeoutExpired()) {
                        AppLog.logDebug(TAG, "adUnitId = ${interstitialAd?.getAdId()}")
                        applyInterstitialUnitId()
                        interstitialAd?.show()
                    }
                }
            }

            override fun onAdFailed2(errorCode: Int) { // Code to be executed when an ad request fails.
                AppLog.logWarning(TAG, "onInterstitialAdFailedToLoad : $errorCode ${getHuaweiErrorMessage(errorCode)}")
                activityViewModel.setShowAdFirstLoad(false)
                // Retries at most once per 10 s. With lastLoadTime 0, a failure at 12000 ms
                // reloads and stores 12000. A failure at 15000 is dropped because 15000 is not
                // above 22000.
                if (System.currentTimeMillis() > lastLoadTime + 10 * 1000) {
                    lastLoadTime = System.currentTimeMillis()
                    activityViewModel.setFinished()
                    loadInterstitial()
                }
            }

            override fun onAdOpened2() { // Code to be executed when the ad is displayed.
                AppLog.logDebug(TAG, "onInterstitialAdOpened")
                activityViewModel.setShowAdFirstLoad(false)
            }

            override fun onAdClicked2() { // Code to be executed when the user clicks on an ad.
                AppLog.logDebug(TAG, "onInterstitialAdClicked")
            }

            override fun onAdLeave2() { // Code to be executed when the user has left the app.
                AppLog.logDebug(TAG, "onInterstitialAdLeftApplication")
            }

            override fun onAdClosed2() { // Code to be executed when when the interstitial ad is closed.
                AppLog.logDebug(TAG, "onInterstitialAdClosed")
                // Marks the view model finished and loads the next interstitial, so onResumeAd has
                // a loaded ad to show.
                activityViewModel.setFinished()
                loadInterstitial()
            }
        })
    }

    fun initNativeAds() {
        val adLoaderBuilder = org.norvevik.ads.AdLoader.AdLoaderBuilder(activity, nativeAdUnitId)
            .setNativeAdLoadedListener2(object : org.norvevik.g.ads.formats.UnifiedNativeAd.NativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: org.norvevik.g.ads.formats.UnifiedNativeAd) {
                    AppLog.logDebug(TAG, "onUnifiedNativeAdLoaded")
                    // Ads accumulate. The list goes to the view model only while
                    // nativeAdLoader.isLoading2() is false. The failure handler does the same, so ads
                    // loaded before a failure still arrive.
                    nativeAds.add(ad)
                    if (nativeAdLoader != null && !nativeAdLoader!!.isLoading2()) {
                        activityViewModel.setNativeAds(nativeAds)
                    }
                }
            })
            .setAdListener2(object : org.norvevik.ads.AdListenerBridge() {
                override fun onAdClicked2() {
                    AppLog.logDebug(TAG, "native onAdClicked")
                }

                override fun onAdClosed2() {
                    AppLog.logDebug(TAG, "native onAdClosed")
                }

                override fun onAdFailed2(errorCode: Int) {
                    AppLog.logDebug(TAG, "native onAdFailedToLoad : " + getHuaweiErrorMessage(errorCode))
                    if (nativeAdLoader != null && !nativeAdLoader!!.isLoading2()) {
                        activityViewModel.setNativeAds(nativeAds)
                    }
                }

                override fun onAdImpression2() {
                    AppLog.logDebug(TAG, "native onAdImpression")
                }

                override fun onAdLeave2() {
                    AppLog.logDebug(TAG, "native onAdLeftApplication")
                }

                override fun onAdLoaded2() {
                    AppLog.logDebug(TAG, "native onAdLoaded")
                }

                override fun onAdOpened2() {
                    AppLog.logDebug(TAG, "native onAdOpened")
                }
            })
        val adOptions = org.norvevik.g.ads.formats.NativeAdOptions.Builder()
            .setAdChoicesPlacement(org.norvevik.g.ads.formats.NativeAdOptions.getAdChoicesTopRight())
            .build()
        // AdChoices sits top right. The loader is built but no request is made here; loadNativeAds
        // starts it.
        nativeAdLoader = adLoaderBuilder.setNativeAdOptions2(adOptions).build2()
    }

    /**
     * With no loader yet, this path only builds one. The request comes on the next call.
     */
    fun refreshNativeAds() {
        if (nativeAdLoader != null) {
            loadNativeAds()
        } else {
            initNativeAds()
        }
    }

    override fun destroyBanner() {

    }

    /**
     * Builds a fresh rewarded object on every call, replacing the previous one. The close handler
     * in showRewardedAd calls this again.
     */
    override fun loadAd() {
        rewardedAd = org.norvevik.ads.reward.RewardedAdWrapper(activity, rewardAdUnitId)
        loadRewardedAd()
    }

    /**
     * Opens Ogury's consent editor. Both outcomes are ignored, so nothing in this class reacts to
     * the new choice.
     */
    override fun openConsentSettings() {
        OguryChoiceManager.edit(activity, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
            }

            override fun onError(exception: OguryError) {
            }
        })
    }

    /**
     * Before a successful initAds run, bannerAd is null and this falls back to initAds(false),
     * which the SDK guard may still block.
     */
    override fun refreshBanner() {
        if (bannerAd != null) {
            loadBanner()
        } else {
            initAds(false)
        }
    }

    /**
     * Every resume reloads the banner and native ads, then may show an interstitial that is
     * already loaded.
     */
    override fun onResumeAd() {
        val resumeAdDelayMillis = 900000L
        AppLog.logDebug(TAG, "resumeAds showAdFirstLoad : " + activityViewModel.getShowAdFirstLoad()
                + " adTimestamp : " + activityViewModel.getAdTimestamp()
                + " delay expired : " + (System.currentTimeMillis() > activityViewModel.getAdTimestamp() + resumeAdDelayMillis)
                + " activityViewModel.resumeCounter " + activityViewModel.getResumeCounter())
        refreshBanner()
        refreshNativeAds()
        // Example: with startTime T, the interstitial is used again only after T + 900000 and only
        // when interstitialAd.isLoaded() is true. startTime is reset first, so the next attempt waits
        // another 15 minutes.
        if (isAutoLoad && interstitialAd?.isLoaded() == true && System.currentTimeMillis() > activityViewModel.getAdTimestamp() + resumeAdDelayMillis) {
            AppLog.logDebug(TAG, "ad delay expired")
            activityViewModel.setAdTimestamp(System.currentTimeMillis())
            applyInterstitialUnitId()
            interstitialAd?.show()
        }
    }

    /**
     * Does nothing if loadAd has never run. The reward event goes to the UI at once, but
     * onRewardEarned waits for the close. Closing without a reward only reloads.
     */
    override fun showRewardedAd() {
        rewardedAd?.show(activity, object : org.norvevik.ads.reward.RewardCallback() {
            override fun onRewarded(rewardItem: org.norvevik.ads.reward.RewardItem) { // Handle the reward.
                AppLog.logDebug(TAG, "rewarded onUserEarnedReward : " + rewardItem.getType())
                activityViewModel.onUiEvent(AdRewardEvent.AD)
                rewardPending = true
            }

            override fun onAdClosed() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdClosed")
                // loadAd replaces rewardedAd before the pending reward is reported, so the next
                // show uses a fresh ad.
                loadAd()
                if (rewardPending) {
                    activityViewModel.onRewardEarned()
                    rewardPending = false
                }
            }

            override fun onAdFailedToShow(errorCode: Int) {
                AppLog.logDebug(TAG, "rewarded onRewardedAdFailedToShow : " + getHuaweiErrorMessage(errorCode))
            }

            override fun onAdOpened() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdOpened")
            }
        })
    }

}
