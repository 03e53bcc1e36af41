/*
 * Runs the app's ad flow on the Ogury SDK, falling back to the Google Mobile Ads SDK when an Ogury
 * ad fails. Construction asks for Ogury consent, and either answer or an error initializes Mobile
 * Ads, whose callback calls loadAds. loadAds builds the banners, the native loader, the thumbnail
 * and the interstitial, then wires their listeners. Listener callbacks pass control between the
 * two SDKs: banners swap views in the shared container, and the interstitial and rewarded paths
 * each try Ogury first. The view model is the shared state that records reward events, show timing
 * and the native ad list.
 */
package app.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.AdType
import app.base.SpeechViewModel
import app.config.RemoteConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import com.ogury.ed.OguryBannerAdListener
import com.ogury.ed.OguryBannerAdSize
import com.ogury.ed.OguryBannerAdView
import com.ogury.ed.OguryInterstitialAd
import com.ogury.ed.OguryInterstitialAdListener
import com.ogury.ed.OguryOptinVideoAd
import com.ogury.ed.OguryOptinVideoAdListener
import com.ogury.ed.OguryReward
import com.ogury.ed.OguryThumbnailAd
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import dev.renlalin.boxremote.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one live instance per ad kind; each slot is replaced or nulled by load callbacks rather
 * than being owned by a single caller.
 */
class AdsManager(
    activity: AppCompatActivity,
    bannerContainer: ViewGroup,
    activityViewModel: SpeechViewModel,
    showBannerOnly: Boolean,
    showInterstitial: Boolean,

    private val remoteConfig: RemoteConfig,
) : BaseAdsManager(activity, bannerContainer, activityViewModel, showBannerOnly, showInterstitial) {
    /**
     * Set before the consent prompt is answered; loadAds returns early while this is false.
     */
    private var consentRequested = false
    /**
     * Counts loadAds calls, so the Ogury interstitial is loaded only on the first one; after that,
     * reloads come from close and dismiss callbacks.
     */
    private var interstitialLoadCount = 0
    private var oguryInterstitial: OguryInterstitialAd? = null
    private var oguryBanner: OguryBannerAdView? = null
    private var optinVideoAd: OguryOptinVideoAd? = null
    private var thumbnailAd: OguryThumbnailAd? = null
    private var admobInterstitial: InterstitialAd? = null
    private var admobBanner: AdView? = null
    private var nativeLoader: AdLoader? = null
    private var rewardedAd: RewardedAd? = null

    // True while the Ogury banner is the one placed in the container
    private var bannerReady = false
    /**
     * Set when either SDK reports a reward and cleared once the closing ad refreshes content, so a
     * video closed early never triggers a refresh.
     */
    private var adWatchedReward = false
    /**
     * Error count for the current thumbnail unit: after the first request, up to 10 retries are
     * made before the fallback unit is tried or loading stops.
     */
    private var thumbnailRetries = 0
    /**
     * Lets the fallback thumbnail unit be tried at most once until showInterstitialIfDue resets
     * it.
     */
    private var thumbnailFallbackUsed = false
    /**
     * Set only by the Mobile Ads init callback; loadAds does nothing before then.
     */
    private var mobileAdsInitialized = false
    /**
     * Collects native ads from one batch; loadNativeAds destroys and clears them before each new
     * request.
     */
    private val nativeAds: MutableList<NativeAd> = mutableListOf()

    /**
     * Starts the consent, init and load chain; nothing loads until consent has been answered or
     * has failed.
     */
    init {
        initOgury()
    }

    /**
     * Puts the AdMob banner in the container only if the Ogury banner is the one there now, so
     * repeated AdMob loads don't re-add the same view.
     */
    private fun showAdmobBanner() {
        if (bannerReady) {
            bannerContainer.removeAllViews()
            bannerContainer.addView(admobBanner)
            bannerReady = false
        }
    }

    /**
     * Mirror of showAdmobBanner: swaps only when the Ogury banner is not already placed, then
     * marks it as placed.
     */
    private fun showOguryBanner() {
        "showOguryBanner bannerReady=$bannerReady".debug()
        if (!bannerReady) {
            bannerContainer.removeAllViews()
            bannerContainer.addView(oguryBanner)
            bannerReady = true
        }
    }

    /**
     * Each loaded native ad is kept, but the list goes to the view model only once the loader has
     * stopped loading, so the UI gets the whole batch in one go.
     */
    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        nativeAds.add(nativeAd)
        val loader = nativeLoader
        if (loader != null && !loader.isLoading) viewModel.nativeAds = nativeAds
    }

    /**
     * Builds a new opt-in video on every load; an error falls back to an AdMob rewarded ad, and
     * closing reloads the video and refreshes content if a reward came in.
     */
    private fun createOptinVideoAd() {
        val optinVideoUnit = resolveAdUnit(adConfig.optinVideoId)
        optinVideoAd = OguryOptinVideoAd(activity, optinVideoUnit).apply {
            listener = object : OguryOptinVideoAdListener {
                override fun onAdLoaded() {}
                override fun onAdDisplayed() {}
                override fun onAdClicked() {}
                override fun onAdError(error: OguryError) {
                    handleAdError(error.errorCode)
                    loadRewardedAd()
                }

                // Reloads first so a new video is ready for the next showRewardedAd call.
                override fun onAdClosed() {
                    loadOptinVideo()
                    if (adWatchedReward) {
                        viewModel.refreshContent()
                        adWatchedReward = false
                    }
                }

                override fun onAdRewarded(reward: OguryReward?) {
                    reward?.name?.debug()
                    viewModel.recordAdEvent(AdType.AD)
                    adWatchedReward = true
                }
            }
        }
    }

    /**
     * Loads ads once the SDK is ready, skipping the interstitial when the constructor asked for
     * banners only.
     */
    private fun onMobileAdsInitialized(initializationStatus: InitializationStatus) {
        mobileAdsInitialized = true
        loadAds(bannerOnly)
    }

    /**
     * Fallback for the Ogury opt-in video. On failure the slot is nulled, so showRewardedAd then
     * shows nothing.
     */
    private fun loadRewardedAd() {
        val request = adRequest()
        RewardedAd.load(activity, rewardedAdId, request, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                error.toString().error()
                handleLoadError(error.code)
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                rewardedAd?.apply {
                    fullScreenContentCallback = object : FullScreenContentCallback() {
                        // Drops the used ad and loads an Ogury opt-in video again, so the next
                        // reward attempt starts with Ogury rather than AdMob.
                        override fun onAdDismissedFullScreenContent() {
                            rewardedAd = null
                            loadOptinVideo()
                            if (adWatchedReward) {
                                viewModel.refreshContent()
                                adWatchedReward = false
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {}

                        override fun onAdShowedFullScreenContent() {}
                    }
                }
            }
        })
    }

    /**
     * Asks the loader for up to 5 native ads; the call does nothing if setupNativeAds has not yet
     * built a loader.
     */
    private fun loadNativeAds() {
        nativeAds.forEach { it.destroy() }
        nativeAds.clear()
        nativeLoader?.loadAds(adRequest(), 5)
    }

    /**
     * Calls load on the current thumbnail; the listener's onAdLoaded shows it as soon as it
     * arrives.
     */
    private fun requestThumbnail() {
        viewModel.showToast("thumbnailAdRequest ${viewModel.screenName}")
        thumbnailAd?.load()
    }

    /**
     * Ogury must be started before the consent prompt. Both onComplete and onError take the same
     * path, so ads still initialize when consent fails, and the work moves to the main thread
     * because Mobile Ads init and the views it leads to need it.
     */
    private fun initOgury() {
        val startArgs = OguryConfiguration.Builder(activity.applicationContext, adConfig.oguryAppId).build()
        Ogury.start(startArgs)
        consentRequested = true
        OguryChoiceManager.ask(activity, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
                CoroutineScope(Dispatchers.Main).launch {
                    initMobileAds()
                    if (consentSettings.isConsentRequired) {
                        openConsentSettings()
                    }
                }
            }

            override fun onError(error: OguryError) {
                CoroutineScope(Dispatchers.Main).launch {
                    initMobileAds()
                    if (consentSettings.isConsentRequired) {
                        openConsentSettings()
                    }
                }
            }
        })
    }

    /**
     * Callback for AdMob rewarded ads; it mirrors the Ogury onAdRewarded handler so both SDKs
     * count rewards the same way.
     */
    private fun onUserEarnedReward(rewardItem: RewardItem) {
        rewardItem.type.debug()
        viewModel.recordAdEvent(AdType.AD)
        adWatchedReward = true
    }

    /**
     * Needs both the Mobile Ads init and the consent request first; otherwise it returns without
     * effect. Every call builds new banner views, places the Ogury one at once and then starts its
     * load; AdMob is only used as a fallback.
     */
    fun loadAds(skipInterstitial: Boolean) {
        if (!mobileAdsInitialized) return
        if (!consentRequested) return
        if (isShowInterstitial && !skipInterstitial && oguryInterstitial == null) {
            val interstitialUnit = resolveAdUnit(adConfig.oguryInterstitialId)
            oguryInterstitial = OguryInterstitialAd(activity, interstitialUnit)
            setupInterstitialListener()
        }
        oguryBanner = OguryBannerAdView(activity).apply {
            adUnit = resolveAdUnit(adConfig.oguryBannerId)
            adSize = OguryBannerAdSize.SMALL_BANNER_320x50
        }
        admobBanner = AdView(activity).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = admobBannerId
        }
        showOguryBanner()
        (bannerContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            val margin = activity.resources.getDimensionPixelOffset(R.dimen.banner_margin)
            setMargins(0, margin, 0, margin)
            bannerContainer.layoutParams = this
        }

        setupNativeAds()
        setupOguryBannerListener()
        setupAdmobBannerListener()
        if (remoteConfig.isThumbnailEnabled()) loadThumbnail(resolveAdUnit(adConfig.oguryThumbnailId))
        loadNativeAds()
        oguryBanner?.loadAd()
        // skipInterstitial and isShowInterstitial are checked again because the Ogury interstitial
        // may be left over from an earlier call.
        if (interstitialLoadCount == 0 && !skipInterstitial && isShowInterstitial) {
            oguryInterstitial?.load()
        }
        interstitialLoadCount++
    }

    /**
     * Replaces any previous thumbnail and requests it at once. With code 2008, errors on the main
     * unit cause 10 retries; the eleventh error switches to the fallback unit and resets the
     * count. Any other code stops after the 10th retry.
     */
    fun loadThumbnail(adUnitId: String) {
        thumbnailAd = OguryThumbnailAd(activity, adUnitId).apply {
            listener = object : OguryThumbnailAdListener {
                override fun onAdLoaded() {
                    thumbnailAd?.show(activity)
                }

                override fun onAdClosed() {}
                override fun onAdClicked() {}
                override fun onAdDisplayed() {}
                override fun onAdError(error: OguryError) {
                    handleAdError(error.errorCode)
                    // Example: counts go 0 to 10 across ten errors, each followed by a request; on
                    // the eleventh error, a 2008 code moves to the fallback unit, otherwise the
                    // count becomes 11 and no further request is made.
                    if (thumbnailRetries == 10 && error.errorCode == 2008 && !thumbnailFallbackUsed) {
                        thumbnailFallbackUsed = true
                        thumbnailRetries = 0
                        loadThumbnail(resolveAdUnit(adConfig.oguryThumbnailFallbackId))
                    } else {
                        thumbnailRetries++
                        if (thumbnailRetries <= 10) {
                            requestThumbnail()
                        }
                    }
                }
            }
        }
        requestThumbnail()
    }

    /**
     * Overrides the base class hook, so each call discards the previous opt-in video and loads a
     * new one.
     */
    override fun loadOptinVideo() {
        createOptinVideoAd()
        optinVideoAd?.load()
    }

    /**
     * Builds a loader but does not request ads; loadNativeAds does that. A failure still publishes
     * whatever ads did load once the loader has finished.
     */
    fun setupNativeAds() {
        nativeLoader = AdLoader.Builder(activity, nativeAdId)
            .forNativeAd { nativeAd ->
                onNativeAdLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    error.toString().debug()
                    handleLoadError(error.code)
                    if (nativeLoader?.isLoading == false) viewModel.nativeAds = nativeAds
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()
    }

    /**
     * Loads again with the current loader, or builds one the first time, which then still needs
     * loadNativeAds to request ads.
     */
    fun refreshNativeAds() {
        if (nativeLoader != null) {
            loadNativeAds()
        } else {
            setupNativeAds()
        }
    }

    /**
     * Reloads the current Ogury banner, or runs the full loadAds setup when no banner exists yet.
     */
    override fun refreshBanner() {
        if (oguryBanner != null) {
            oguryBanner?.loadAd()
        } else {
            loadAds(false)
        }
    }

    /**
     * Banner and native ads are refreshed on every call; the thumbnail and the interstitial are
     * shown only when 900,000 ms (15 minutes) have passed since adShownTime. For example, with
     * adShownTime at 1,000,000, they become due once the clock passes 1,900,000.
     */
    override fun showInterstitialIfDue() {
        viewModel.isShowHints.toString().debug()
        viewModel.adShownTime.toString().debug()
        (System.currentTimeMillis() > viewModel.adShownTime + AD_SHOW_INTERVAL_MILLIS).toString().debug()
        viewModel.adIndex.toString().debug()
        refreshBanner()
        refreshNativeAds()
        if (System.currentTimeMillis() > viewModel.adShownTime + AD_SHOW_INTERVAL_MILLIS) {
            // Starting a new thumbnail cycle resets its retry and fallback state so the full retry
            // sequence is available again.
            if (remoteConfig.isThumbnailEnabled()) {
                viewModel.adShownTime = System.currentTimeMillis()
                thumbnailRetries = 0
                thumbnailFallbackUsed = false
                loadThumbnail(resolveAdUnit(adConfig.oguryThumbnailId))
            }
            if (isShowInterstitial) {
                viewModel.adShownTime = System.currentTimeMillis()
                // The Ogury interstitial comes first; the AdMob one is used only if a load
                // callback has already stored it.
                if (oguryInterstitial?.isLoaded == true) {
                    oguryInterstitial?.show()
                } else {
                    admobInterstitial?.apply {
                        admobInterstitial?.show(activity)
                    }
                }
            }
        }
    }

    /**
     * Prefers a loaded Ogury opt-in video; otherwise shows the AdMob rewarded ad if one is stored,
     * and does nothing if neither is ready.
     */
    override fun showRewardedAd() {
        if (optinVideoAd?.isLoaded == true) {
            optinVideoAd?.show()
            return
        }
        rewardedAd?.apply {
            rewardedAd?.show(activity) { rewardItem ->
                onUserEarnedReward(rewardItem)
            }
        }
    }

    /**
     * An Ogury banner error starts an AdMob banner load; the AdMob listener swaps that banner in
     * when it loads, or tries Ogury again if it fails.
     */
    private fun setupOguryBannerListener() {
        oguryBanner?.listener = object : OguryBannerAdListener {
            override fun onAdLoaded() {
                showOguryBanner()
            }

            override fun onAdClosed() {}
            override fun onAdError(error: OguryError) {
                handleAdError(error.errorCode)
                loadAdmobBanner()
            }

            override fun onAdDisplayed() {}
            override fun onAdClicked() {}
        }
    }

    /**
     * On load, the interstitial is shown only under the view-model conditions below; on close, it
     * is reloaded; on error, control passes to the AdMob interstitial.
     */
    private fun setupInterstitialListener() {
        oguryInterstitial?.listener = object : OguryInterstitialAdListener {
            override fun onAdLoaded() {
                viewModel.isShowHints.toString().debug()
                viewModel.isNativeAdsEnabled.toString().debug()
                // The interval clock and the showHints flag are updated even when isAdsEnabled
                // stops the show.
                if (viewModel.isShowHints && viewModel.isNativeAdsEnabled) {
                    viewModel.showHints = false
                    viewModel.adShownTime = System.currentTimeMillis()
                    if (!viewModel.isAdsEnabled) {
                        oguryInterstitial?.show()
                    }
                }
            }

            override fun onAdDisplayed() {}
            override fun onAdClosed() {
                viewModel.showHints = false
                viewModel.showProgress()
                oguryInterstitial?.load()
            }

            override fun onAdError(oguryError: OguryError) {
                handleAdError(oguryError.errorCode)
                loadAdmobInterstitial()
            }

            override fun onAdClicked() {}
        }
    }

    /**
     * The callback runs onMobileAdsInitialized, the only place that lets loadAds run.
     */
    private fun initMobileAds() {
        MobileAds.initialize(activity) { initializationStatus ->
            onMobileAdsInitialized(initializationStatus)
        }
    }

    private fun loadAdmobBanner() {
        admobBanner?.loadAd(adRequest())
    }

    /**
     * Failure sends control back to the Ogury banner, so the two banners keep trying each other in
     * turn while both fail.
     */
    fun setupAdmobBannerListener() {
        admobBanner?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                showAdmobBanner()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                error.toString().error()
                handleLoadError(error.code)
                oguryBanner?.loadAd()
            }

            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
        }
    }

    /**
     * Fallback for the Ogury interstitial. On failure, the Ogury reload is throttled to at most
     * once per 10,000 ms, using lastInterstitialTime to stop the two SDKs from retrying each other
     * in a tight loop.
     */
    fun loadAdmobInterstitial() {
        InterstitialAd.load(
            activity,
            admobInterstitialId,
            adRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    error.toString().error()
                    handleLoadError(error.code)
                    admobInterstitial = null
                    viewModel.showHints = false
                    if (System.currentTimeMillis() > lastInterstitialTime + 10_000L) {
                        lastInterstitialTime = System.currentTimeMillis()
                        viewModel.showProgress()
                        oguryInterstitial?.load()
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    viewModel.isShowHints.toString().debug()
                    viewModel.isNativeAdsEnabled.toString().debug()
                    viewModel.isAdsEnabled.toString().debug()
                    admobInterstitial = interstitialAd
                    admobInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {

                        // After dismissal the next interstitial is loaded from Ogury again, not
                        // AdMob.
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            "Ad dismissed fullscreen content.".debug()
                            viewModel.showProgress()
                            oguryInterstitial?.load()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                        }

                        // The slot is cleared once shown, so showInterstitialIfDue cannot show the
                        // same AdMob interstitial twice.
                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            "Ad showed fullscreen content.".debug()
                            admobInterstitial = null
                            viewModel.showHints = false
                        }
                    }
                    // Same show condition as the Ogury interstitial listener, so both SDKs treat
                    // the view-model flags the same way.
                    if (viewModel.isShowHints && viewModel.isNativeAdsEnabled) {
                        viewModel.showHints = false
                        viewModel.adShownTime = System.currentTimeMillis()
                        if (!viewModel.isAdsEnabled) {
                            admobInterstitial?.adUnitId?.debug()
                            admobInterstitial?.show(activity)
                        }
                    }
                }
            },
        )
    }

    /**
     * Destroys both banner views; a later refreshBanner calls loadAd on the destroyed Ogury view,
     * since the reference is kept.
     */
    override fun destroyBanner() {
        oguryBanner?.destroy()
        admobBanner?.destroy()
    }

    /**
     * Opens the Ogury consent editor; both callbacks are empty, so changing consent here does not
     * reload any ads.
     */
    override fun openConsentSettings() {
        OguryChoiceManager.edit(activity, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {}
            override fun onError(exception: OguryError) {}
        })
    }

    companion object {
        /**
         * Minimum time between thumbnail or interstitial shows in showInterstitialIfDue, measured
         * from adShownTime.
         */
        private const val AD_SHOW_INTERVAL_MILLIS = 900_000L
    }
}
