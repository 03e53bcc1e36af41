/*
 * Runs ads for one activity through Ogury consent and AppLovin MAX mediation. Construction starts
 * Ogury and shows its consent prompt. Either answer, success or error, initializes MAX, and Vungle
 * when an app id is set, on the main thread. Once MAX reports ready, showBannerAd builds the
 * banner, the native ad loaders, an optional Ogury thumbnail and, on its first pass only, an
 * interstitial. The banner, thumbnail and interstitial each retry with their own limits, kept in
 * counters on this instance. onResume refreshes the banner and native ads, then shows the
 * thumbnail and any interstitial once the view model's ad-shown time is older than TIME_DELTA.
 */
package app.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAd
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import com.vungle.mediation.c_2
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import dev.renlalin.boxremote.R
import app.base.AdType
import app.base.SpeechViewModel
import app.config.RemoteConfig

/**
 * remoteConfig decides whether thumbnail ads are requested, both in showBannerAd and on resume.
 * The other arguments go to BaseAdsManager.
 */
class MaxMediationOguryCmpAdsManager(
    activity: AppCompatActivity,
    bannerContainer: ViewGroup,
    activityViewModel: SpeechViewModel,
    showBannerOnly: Boolean,
    showInterstitial: Boolean,
    private val remoteConfig: RemoteConfig
) : BaseAdsManager(activity, bannerContainer, activityViewModel, showBannerOnly, showInterstitial) {

    private var interstitialAd: MaxInterstitialAd? = null
    private var bannerAdView: MaxAdView? = null
    private var rewardedAd: MaxRewardedAd? = null
    private var thumbnailAd: OguryThumbnailAd? = null
    /**
     * Set by onUserRewarded and cleared in onAdHidden, so content is refreshed only after a reward
     * was earned.
     */
    private var rewardGranted = false

    /**
     * Counts showBannerAd passes that got past the readiness check. Only the first pass, at count
     * 0, may start the interstitial.
     */
    private var bannerShowCount = 0
    /**
     * Never reset, so after ten failures the listener stops reloading the banner; refreshBanner
     * can still call loadBannerAd directly.
     */
    private var bannerFailureCount = 0
    /**
     * Reset when switching to the fallback unit and on each qualifying resume.
     */
    private var thumbnailFailureCount = 0
    private var nativeAdLoaders = mutableListOf<MaxNativeAdLoader>()
    /**
     * Collects the views of one native batch. The same list object goes to the view model each
     * time a batch completes, and it is cleared in place when the next batch starts.
     */
    private val nativeAdViews = mutableListOf<Any>()
    /**
     * nativeAdTotal is the number of configured native unit ids, and nativeAdLoadedCount counts
     * answers, whether loaded or failed. With 3 ids the list is delivered at the third answer,
     * even if only one view loaded.
     */
    private var nativeAdTotal = 0
    private var nativeAdLoadedCount = 0

    /**
     * showBannerAd does nothing until both are true. oguryStarted is set in startOgury;
     * sdkInitialized is set in the MAX init callback, which runs only after the consent answer.
     */
    private var sdkInitialized = false
    private var oguryStarted = false
    /**
     * Limits the switch to the fallback thumbnail unit to once per resume cycle.
     */
    private var thumbnailFallbackShown = false

    /**
     * A single listener shared by every native loader, so completion is counted across all unit
     * ids together.
     */
    private val nativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            // A failure still counts as an answer, so the batch completes even when some units
            // fail.
            nativeAdLoadedCount++
            if (nativeAdLoadedCount == nativeAdTotal) {
                activityViewModel.setNativeAds(nativeAdViews)
            }
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            nativeAdLoadedCount++
            nativeAdViews.add(nativeAdView!!)

            if (nativeAdLoadedCount == nativeAdTotal) {
                activityViewModel.setNativeAds(nativeAdViews)
            }
        }

        override fun onNativeAdClicked(maxAd: MaxAd) {}
    }

    /**
     * Builds a fresh view for each load, bound to the max_native_ad layout, with each ad asset
     * mapped to its view id.
     */
    private fun createNativeAdView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.max_native_ad)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setAdvertiserTextViewId(R.id.ad_advertiser)
            .setIconImageViewId(R.id.ad_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setOptionsContentViewGroupId(R.id.ad_options)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()

        return MaxNativeAdView(binder, activity)
    }

    /**
     * Construction only starts Ogury and the consent prompt; MAX and Vungle wait for its answer.
     */
    init {
        startOgury()
    }

    private fun initSdks() {
        // The mediation provider is set before initializeSdk; the init callback then enables the
        // banner.
        AppLovinSdk.getInstance(activity).mediationProvider = "max"
        AppLovinSdk.initializeSdk(activity) { configuration ->
            onSdkInitialized(configuration)
        }

        // Vungle is skipped when no app id is configured.
        if (adConfig.vungleAppId().isNotEmpty()) {
            Vungle.init(
                adConfig.vungleAppId(),
                activity,
                object : InitCallback {
                    override fun onSuccess() {
                        // Turns the TCF v2 acceptance reported by the Ogury choice manager for id
                        // 17 into Vungle consent. Anything other than accepted becomes opted out.
                        val consent = if (OguryChoiceManager.TcfV2.isAccepted(17)) {
                            Vungle.Consent.OPTED_IN
                        } else {
                            Vungle.Consent.OPTED_OUT
                        }
                        c_2.b(consent, c_2.a())
                    }

                    override fun onError(exception: VungleException?) {}

                    override fun onAutoCacheAdAvailable(placementId: String?) {}
                }
            )
        }
    }

    /**
     * Passes showBannerOnly as hintsNativeDisplayed, so a true value skips the first interstitial.
     */
    private fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        sdkInitialized = true
        showBannerAd(showBannerOnly)
    }

    /**
     * Starts a new batch on the existing loaders. The view list and counter are reset first, so
     * the completion check counts this batch only.
     */
    private fun loadNativeAds() {
        nativeAdViews.clear()
        nativeAdTotal = adConfig.nativeAdUnitIds().size
        nativeAdLoadedCount = 0

        nativeAdLoaders.forEach { loader ->
            loader.loadAd(createNativeAdView())
        }
    }

    /**
     * Ogury.start runs before the choice manager prompt. onComplete and onError take the same
     * path, so ads load whether or not consent was obtained.
     */
    private fun startOgury() {
        val configuration = OguryConfiguration.Builder(
            activity.applicationContext,
            adConfig.oguryAssetKey()
        ).build()

        Ogury.start(configuration)
        oguryStarted = true

        OguryChoiceManager.ask(activity, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
                // Moves the callback onto the main thread before initSdks and the consent editor
                // use the activity.
                CoroutineScope(Dispatchers.Main).launch {
                    initSdks()
                    // If settings still report consent as required after the prompt, the editor
                    // opens at once.
                    if (settings.isConsentRequired()) {
                        showConsentEditor()
                    }
                }
            }

            override fun onError(error: OguryError) {
                CoroutineScope(Dispatchers.Main).launch {
                    initSdks()
                    if (settings.isConsentRequired()) {
                        showConsentEditor()
                    }
                }
            }
        })
    }

    /**
     * Each call replaces the banner view and the native loaders. hintsNativeDisplayed only decides
     * whether the first pass loads an interstitial.
     */
    fun showBannerAd(hintsNativeDisplayed: Boolean) {
        // Calls made before consent and MAX init finish are dropped. onSdkInitialized calls again
        // later, and so can refreshBanner.
        if (!sdkInitialized || !oguryStarted) {
            return
        }

        bannerAdView = MaxAdView(adConfig.bannerAdUnitId(), activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                activity.resources.getDimensionPixelSize(R.dimen.banner_height)
            )
            setBackgroundColor(ContextCompat.getColor(activity, android.R.color.black))
        }

        // Clears the container first, so repeated calls leave a single banner in it.
        bannerContainer.removeAllViews()
        bannerContainer.addView(bannerAdView)

        // The container's layout params must be ConstraintLayout params, or this cast throws. The
        // banner_margin offset is applied above and below.
        val layoutParams = bannerContainer.layoutParams as ConstraintLayout.LayoutParams
        val margin = activity.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        layoutParams.setMargins(0, margin, 0, margin)
        bannerContainer.layoutParams = layoutParams

        loadNativeAdLoaders()
        // The listener is attached before loadBannerAd, so even the first failure is retried.
        attachBannerListener()

        if (remoteConfig.isThumbnailEnabled()) {
            showThumbnailAd(resolveAdUnitId(adConfig.thumbnailAdUnitId()))
        }
        loadNativeAds()
        loadBannerAd()

        // Runs on the first pass only. The interstitial is created and then loaded at once; the !!
        // holds because loadInterstitial has just assigned it.
        if (bannerShowCount == 0 && !hintsNativeDisplayed && showInterstitial) {
            loadInterstitial()
            interstitialAd!!.loadAd()
        }

        bannerShowCount++
    }

    /**
     * Each call creates a new thumbnail object with its own listener, replacing the previous one.
     * The ad shows itself as soon as it loads.
     */
    fun showThumbnailAd(adUnitId: String) {
        thumbnailAd = OguryThumbnailAd(activity, adUnitId)
        thumbnailAd?.setListener(object : OguryThumbnailAdListener {
            override fun onAdLoaded() {
                thumbnailAd?.show(activity)
            }

            override fun onAdDisplayed() {}

            override fun onAdClosed() {}

            override fun onAdError(error: OguryError) {
                reportAdError(error.errorCode)

                // After ten failed attempts with error 2008, switch once to the fallback ad unit
                if (thumbnailFailureCount == 10 &&
                    error.errorCode == 2008 &&
                    !thumbnailFallbackShown
                ) {
                    thumbnailFallbackShown = true
                    thumbnailFailureCount = 0
                    // This call replaces thumbnailAd and its listener. Later errors therefore come
                    // from the fallback unit, with the count starting again at zero.
                    showThumbnailAd(resolveAdUnitId(adConfig.fallbackThumbnailAdUnitId()))
                } else {
                    // Errors with count 0 to 9 raise it to 1 to 10 and reload. An eleventh error
                    // that does not qualify for the fallback raises it to 11, and reloading stops.
                    thumbnailFailureCount++
                    if (thumbnailFailureCount <= 10) {
                        loadThumbnailAd()
                    }
                }
            }

            override fun onAdClicked() {}
        })

        loadThumbnailAd()
    }

    /**
     * Creates a new interstitial and its listener on each call; the caller must call loadAd.
     */
    fun loadInterstitial() {
        interstitialAd = MaxInterstitialAd(adConfig.interstitialAdUnitId(), activity).apply {
            setListener(object : MaxAdListener {
                // After the ad closes, a replacement is requested on the same object and progress
                // is shown.
                override fun onAdHidden(maxAd: MaxAd) {
                    activityViewModel.showProgress()
                    interstitialAd!!.loadAd()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Retries only when more than INTERSTITIAL_RETRY_DELAY (10,000 ms) has passed
                    // since lastInterstitialTime. A failure 4 s after the last retry is not
                    // retried.
                    interstitialAd = null
                    activityViewModel.showHints = false

                    if (System.currentTimeMillis() > lastInterstitialTime + INTERSTITIAL_RETRY_DELAY) {
                        lastInterstitialTime = System.currentTimeMillis()
                        activityViewModel.showProgress()
                        loadInterstitial()
                        interstitialAd!!.loadAd()
                    }
                }

                override fun onAdLoaded(maxAd: MaxAd) {
                    // Shows the ad only when hints are pending and native ads are enabled, and
                    // shows it only if ads are enabled and it is ready. The ad-shown time is
                    // stamped first, so onResume's TIME_DELTA window starts here.
                    if (activityViewModel.showHints && activityViewModel.getNativeAdsEnabled()) {
                        activityViewModel.showHints = false
                        activityViewModel.setAdShownTime(System.currentTimeMillis())
                        if (activityViewModel.getAdsEnabled()) {
                            if (interstitialAd?.isReady == true) {
                                interstitialAd?.showAd()
                            }
                        }
                    }
                }

                override fun onAdClicked(maxAd: MaxAd) {}

                override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                    interstitialAd!!.loadAd()
                }

                override fun onAdDisplayed(maxAd: MaxAd) {
                    activityViewModel.showHints = false
                }
            })
        }
    }

    /**
     * A failed load triggers an immediate reload until bannerFailureCount exceeds 10. The other
     * events are ignored.
     */
    fun attachBannerListener() {
        bannerAdView?.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(maxAd: MaxAd?) {}

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                bannerFailureCount++
                if (bannerFailureCount <= 10) {
                    loadBannerAd()
                }
            }

            override fun onAdClicked(maxAd: MaxAd) {}

            override fun onAdDisplayed(maxAd: MaxAd) {}

            override fun onAdHidden(maxAd: MaxAd) {}

            override fun onAdCollapsed(maxAd: MaxAd) {}

            override fun onAdExpanded(maxAd: MaxAd) {}

            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {}
        })
    }

    /**
     * Rebuilds one loader per configured unit id, all sharing nativeAdListener, then starts a
     * batch.
     */
    fun loadNativeAdLoaders() {
        nativeAdLoaders.clear()
        nativeAdViews.clear()
        nativeAdTotal = adConfig.nativeAdUnitIds().size
        nativeAdLoadedCount = 0

        adConfig.nativeAdUnitIds().forEach { adUnitId ->
            val loader = MaxNativeAdLoader(adUnitId, activity).apply {
                setNativeAdListener(nativeAdListener)
            }
            nativeAdLoaders.add(loader)
        }

        loadNativeAds()
    }

    override fun initRewardedAd() {
        // Gets MAX's rewarded instance for the configured unit and loads it. onAdHidden calls this
        // method again, so every display is followed by a new load.
        rewardedAd = MaxRewardedAd.getInstance(adConfig.rewardedAdUnitId(), activity)?.also { ad ->
            ad.setListener(object : MaxRewardedAdListener {
                override fun onAdLoaded(maxAd: MaxAd) {}

                override fun onAdDisplayed(maxAd: MaxAd) {}

                override fun onAdHidden(maxAd: MaxAd) {
                    rewardedAd = null
                    initRewardedAd()

                    if (rewardGranted) {
                        activityViewModel.refreshContent()
                        rewardGranted = false
                    }
                }

                override fun onAdClicked(maxAd: MaxAd) {}

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

                override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {}

                // Only records the reward; the content refresh waits until the ad is hidden.
                override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
                    activityViewModel.setAdType(AdType.AD)
                    rewardGranted = true
                }

                override fun onRewardedVideoStarted(maxAd: MaxAd) {}

                override fun onRewardedVideoCompleted(maxAd: MaxAd) {}
            })
        }

        loadRewardedAd()
    }

    /**
     * Reloads the existing banner, or runs the full setup if none was built yet. That setup
     * returns early until the SDKs are ready.
     */
    override fun refreshBanner() {
        if (bannerAdView != null) {
            loadBannerAd()
        } else {
            showBannerAd(false)
        }
    }

    /**
     * Reuses the existing loaders when there are any; otherwise it builds them, which also starts
     * a batch.
     */
    fun refreshNativeAds() {
        if (nativeAdLoaders.isNotEmpty()) {
            loadNativeAds()
        } else {
            loadNativeAdLoaders()
        }
    }

    /**
     * Does nothing if the rewarded ad was never set up.
     */
    override fun showRewardedAd() {
        rewardedAd?.showAd()
    }

    /**
     * Reopens the Ogury consent editor; its outcome is ignored here.
     */
    override fun showConsentEditor() {
        OguryChoiceManager.edit(activity, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {}

            override fun onError(error: OguryError) {}
        })
    }

    override fun onResume() {
        refreshBanner()
        refreshNativeAds()

        // TIME_DELTA is 900,000 ms, or 15 minutes. With an ad shown at time t, a resume at t+10
        // min shows nothing and one at t+16 min shows both ads. The thumbnail counters are reset,
        // so its retry sequence starts fresh.
        if (System.currentTimeMillis() > activityViewModel.getAdShownTime() + TIME_DELTA) {
            if (remoteConfig.isThumbnailEnabled()) {
                activityViewModel.setAdShownTime(System.currentTimeMillis())
                thumbnailFailureCount = 0
                thumbnailFallbackShown = false
                showThumbnailAd(resolveAdUnitId(adConfig.thumbnailAdUnitId()))
            }
            // Shows whatever interstitial object exists, without checking isReady.
            if (showInterstitial && interstitialAd != null) {
                activityViewModel.setAdShownTime(System.currentTimeMillis())
                interstitialAd?.showAd()
            }
        }
    }

    override fun onStarted() {}

    private fun loadBannerAd() {
        bannerAdView?.loadAd()
    }

    private fun loadRewardedAd() {
        rewardedAd?.loadAd()
    }

    /**
     * Shows a toast with the screen name on every thumbnail request, retries included.
     */
    private fun loadThumbnailAd() {
        activityViewModel.showToast("thumbnailAdRequest ${activityViewModel.screenName}")
        thumbnailAd?.load()
    }

    companion object {
        private const val TIME_DELTA = 900000L
        private const val INTERSTITIAL_RETRY_DELAY = 10000L
    }
}
