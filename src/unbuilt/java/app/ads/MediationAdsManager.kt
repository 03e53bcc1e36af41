/*
 * Runs a banner, native, rewarded, interstitial and thumbnail ad flow behind a consent step.
 * Construction starts the Ogury SDK and asks for consent. Either consent callback then initializes
 * Mobile Ads and, when configured, Vungle. Mobile Ads readiness calls showBanner, which builds the
 * banner view and native loader, optionally starts a thumbnail, loads natives and the banner, and
 * loads an interstitial only on its first call. onTimedRefresh later reloads the banner and
 * natives, and once at least fifteen minutes have passed since viewModel.adShownTime it restarts
 * the thumbnail and shows a ready interstitial. The view model is shared state: it receives the
 * native ad list and hint flags, and its adShownTime paces full-screen ads.
 */
package app.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.AdType
import app.base.SpeechViewModel
import app.config.RemoteConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdError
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
import com.ogury.ed.OguryThumbnailAd
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import com.vungle.mediation.VungleConsent
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import dev.renlalin.boxremote.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediationAdsManager(
    activity: AppCompatActivity,
    bannerContainer: ViewGroup,
    activityViewModel: SpeechViewModel,
    showBannerOnly: Boolean,
    showInterstitial: Boolean,
    private val remoteConfig: RemoteConfig
) : BaseAdsManager(
    activity,
    bannerContainer,
    activityViewModel,
    showBannerOnly,
    showInterstitial
) {

    companion object {
    }
    
    // Loaded ad instances
    private var interstitialAd: InterstitialAd? = null
    /**
     * Replaced on every showBanner call; refreshBanner uses null to tell whether the banner was
     * ever built.
     */
    private var bannerView: AdView? = null
    private var nativeAdLoader: AdLoader? = null
    private var rewardedAd: RewardedAd? = null
    private var thumbnailAd: OguryThumbnailAd? = null

    /**
     * Set by the rewarded show callback and consumed on dismissal, so content refreshes only after
     * a reward was actually granted.
     */
    private var rewardEarned = false
    /**
     * Banner load failures over the manager's whole life. It is never reset, so automatic retries
     * stop for good after the tenth failure.
     */
    private var bannerFailures = 0
    /**
     * Thumbnail errors in the current cycle; onTimedRefresh and the fallback switch reset it to 0.
     */
    private var failureCount = 0
    /**
     * Both of these must be true before showBanner does anything.
     */
    private var sdkInitialized = false
    private var oguryStarted = false
    /**
     * Ensures the fallback thumbnail unit is tried at most once per refresh cycle.
     */
    private var retried = false
    /**
     * Counts showBanner calls that passed the SDK guard; only the first such call may load an
     * interstitial.
     */
    private var bannerShowCount = 0

    /**
     * Collects the current batch; a copy is handed to the view model so later clears don't alter
     * what was published.
     */
    private val nativeAds: MutableList<NativeAd> = ArrayList()

    init {
        // Consent is requested from the constructor, so the base class must already expose
        // activity and adConfig.
        initOguryConsent()
    }

    /**
     * Ads arrive one by one from the loader. The list reaches the view model only once the loader
     * reports it is no longer loading, so the UI gets the whole batch rather than each partial
     * step.
     */
    private fun onNativeAdLoaded(ad: NativeAd) {
        nativeAds.add(ad)
        if (nativeAdLoader != null && !nativeAdLoader!!.isLoading) {
            viewModel.nativeAds = ArrayList(nativeAds)
        }
    }

    /**
     * Mobile Ads readiness drives the banner flow. Vungle starts only when an app id is
     * configured, and on success it gets opted-in or opted-out consent from
     * OguryChoiceManager.TcfV2.isAccepted(17).
     */
    private fun initializeSdks() {
        MobileAds.initialize(activity) { initializationStatus: InitializationStatus ->
            onMobileAdsInitialized(initializationStatus)
        }

        if (adConfig.vungleAppId.isNotEmpty()) {
            Vungle.init(
                adConfig.vungleAppId,
                activity,
                object : InitCallback {
                    override fun onSuccess() {
                        VungleConsent.updateConsentStatus(
                            if (OguryChoiceManager.TcfV2.isAccepted(17)) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT,
                            VungleConsent.getCurrentVungleConsentMessageVersion()
                        )
                    }

                    override fun onAutoCacheAdAvailable(placementId: String?) {
                    }

                    override fun onError(exception: VungleException?) {
                    }
                }
            )
        }

    }

    /**
     * First point where loading ads is allowed; it triggers the initial banner using the
     * constructor's showBannerOnly.
     */
    private fun onMobileAdsInitialized(initializationStatus: InitializationStatus) {
        sdkInitialized = true
        showBanner(showBannerOnly)
    }

    /**
     * Clearing first starts a fresh batch for onNativeAdLoaded. If no loader exists yet, the list
     * is still emptied but nothing is requested.
     */
    private fun loadNativeAds() {
        nativeAds.clear()
        nativeAdLoader?.loadAds(adRequest, 5)
    }

    /**
     * Does nothing when no thumbnail instance exists; every request also shows a toast with the
     * current screen name.
     */
    private fun loadThumbnailAd() {
        viewModel.showToast("thumbnailAdRequest " + viewModel.screenName)
        thumbnailAd?.load()
    }

    /**
     * Both the complete and error callbacks take the same path, so the other SDKs start whether or
     * not consent was answered. Work moves to the main dispatcher because showBanner creates and
     * attaches views.
     */
    private fun initOguryConsent() {
        // Initialize Ogury SDK
        val configuration = OguryConfiguration.Builder(
            activity.applicationContext,
            adConfig.oguryAssetKey
        ).build()

        Ogury.start(configuration)
        // Marked right after start so showBanner's guard can pass once Mobile Ads is ready.
        oguryStarted = true
        OguryChoiceManager.ask(
            activity,
            object : OguryConsentListener {
                override fun onComplete(response: OguryChoiceManager.Answer) {
                    CoroutineScope(Dispatchers.Main).launch {
                        initializeSdks()
                        if (consentSettings.isConsentRequired) {
                            openConsentEditor()
                        }
                    }
                }

                override fun onError(error: OguryError) {
                    CoroutineScope(Dispatchers.Main).launch {
                        initializeSdks()
                        if (consentSettings.isConsentRequired) {
                            openConsentEditor()
                        }
                    }
                }
            }
        )

    }

    private fun onRewardEarned(reward: RewardItem) {
        reward.type
        // The reward switches the view model's ad type and flags the reward for the dismissal
        // handler in loadRewardedAd.
        viewModel.adType = AdType.AD
        rewardEarned = true
    }

    /**
     * Returns early until both SDK flags are set. Each accepted call rebuilds the banner and
     * native loader. Example: the first call with bannerOnly=false and showInterstitial=true loads
     * an interstitial, while a later refreshBanner path calling showBanner(false) does not,
     * because bannerShowCount is already 1.
     */
    fun showBanner(bannerOnly: Boolean) {
        if (!sdkInitialized || !oguryStarted) return
        java.lang.String.valueOf(showInterstitial)
        val adView = AdView(activity!!)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(bannerUnitId)
        bannerView = adView
        // The container's layout params must be ConstraintLayout.LayoutParams or the cast below
        // throws.
        bannerContainer!!.removeAllViews()
        bannerContainer.addView(adView)
        val params = bannerContainer.getLayoutParams() as ConstraintLayout.LayoutParams
        val margin = activity.getResources()
            .getDimensionPixelOffset(R.dimen.banner_margin)
        params.setMargins(0, margin, 0, margin)
        bannerContainer.setLayoutParams(params)
        // The loader and listener must exist before loadNativeAds and loadBannerAd, which use
        // these fields and silently skip when they are null.
        buildNativeAdLoader()
        setBannerListener()
        if (remoteConfig.isThumbnailEnabled()) {
            loadThumbnail(resolveUnitId(adConfig.thumbnailUnitId))
        }
        loadNativeAds()
        loadBannerAd()
        if (bannerShowCount == 0 && !bannerOnly && showInterstitial) {
            loadInterstitial()
        }
        bannerShowCount++
    }

    // OGURY THUMBNAIL AD IMPLEMENTATION
    fun loadThumbnail(adUnitId: String) {
        // Ogury-specific thumbnail ad logic
        val thumbnailAd = OguryThumbnailAd(
            activity!!,
            adUnitId
        )
        // Stored in the field because the listener's onAdLoaded shows whatever instance the field
        // holds.
        this.thumbnailAd = thumbnailAd
        thumbnailAd.setListener(object : OguryThumbnailAdListener {
            override fun onAdLoaded() {
                this@MediationAdsManager.thumbnailAd?.show(activity!!)
            }

            // With failureCount at 0, errors one to ten each raise the count and retry the same
            // unit. At the eleventh error the count is 10: error code 2008 switches once to the
            // fallback unit with the count reset to 0; any other code raises the count to 11 and
            // retries stop.
            override fun onAdError(error: OguryError) {
                logOguryError(error.errorCode)
                error.message
                // After 10 failures with error 2008, switch once to the fallback unit
                if (failureCount == 10 && error.errorCode == 2008 && !retried) {
                    retried = true
                    failureCount = 0
                    loadThumbnail(resolveUnitId(adConfig.fallbackThumbnailUnitId))
                } else {
                    failureCount++
                    if (failureCount <= 10) {
                        loadThumbnailAd()
                    }
                }
            }

            override fun onAdDisplayed() {}
            override fun onAdClosed() {}
            override fun onAdClicked() {}
        })
        loadThumbnailAd()
    }

    /**
     * Each successful ad goes to onNativeAdLoaded. On failure, whatever was collected is published
     * once the loader is idle, so a partly failed batch still reaches the view model.
     */
    fun buildNativeAdLoader() {
        val builder = AdLoader.Builder(activity!!, nativeUnitId)

        // Set listener to handle successful and failed ad loads.
        builder.forNativeAd { ad ->
            onNativeAdLoaded(ad)
        }
        val adLoader = builder
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadAdError.toString()
                    logAdmobError(loadAdError.code)
                    if (nativeAdLoader != null && !nativeAdLoader!!.isLoading) {
                        viewModel.nativeAds = ArrayList(nativeAds)
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        // Replacing the loader means an earlier loader's later callbacks can still add to the
        // shared list.
        nativeAdLoader = adLoader
    }

    /**
     * A loaded ad is kept until dismissed. Dismissal clears it and immediately loads the next one.
     * It refreshes content and clears the flag only if a reward was earned during that show. A
     * load failure leaves rewardedAd null, so showRewardedAd does nothing.
     */
    override fun loadRewardedAd() {

        val request= adRequest

        RewardedAd.load(activity!!, rewardedUnitId, request, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                error.toString()
                logAdmobError(error.code)
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                rewardedAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            rewardedAd = null
                            loadRewardedAd()
                            if (rewardEarned) {
                                viewModel.refreshContent()
                                rewardEarned = false
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

                        override fun onAdShowedFullScreenContent() {}
                    }
            }
        })
    }

    /**
     * When no loader exists, this only builds one; ads are requested on the next refresh.
     */
    fun refreshNativeAds() {
        if (nativeAdLoader != null) {
            loadNativeAds()
        } else {
            buildNativeAdLoader()
        }
    }

    /**
     * Before the first banner exists, this falls back to showBanner, which still returns early
     * until the SDKs are ready.
     */
    override fun refreshBanner() {
        if (bannerView != null) {
            loadBannerAd()
        } else {
            showBanner(false)
        }
    }

    /**
     * 900000 ms is 15 minutes. Example: with adShownTime 16 minutes ago, the thumbnail restarts
     * and a loaded interstitial shows. The thumbnail branch updates adShownTime, but the
     * interstitial check already passed, so both can run in one tick.
     */
    override fun onTimedRefresh() {
        java.lang.String.valueOf(viewModel.isShowHints)
        java.lang.String.valueOf(viewModel.adShownTime)
        
        val now = System.currentTimeMillis()
        java.lang.String.valueOf(now > viewModel.adShownTime + 900000)

        java.lang.String.valueOf(viewModel.adIndex)


        // banner
        refreshBanner()

        // native ads
        refreshNativeAds()

        // interstitial + thumbnail
        if (System.currentTimeMillis() > viewModel.adShownTime + 900000) {
            if (remoteConfig.isThumbnailEnabled()) {
                // Resetting the counters gives the new cycle the full ten retries and one fallback
                // attempt.
                viewModel.adShownTime = System.currentTimeMillis()
                retried = false
                failureCount = 0
                loadThumbnail(resolveUnitId(adConfig.thumbnailUnitId))
            }
            if (showInterstitial) {
                if (interstitialAd != null) {
                    viewModel.adShownTime = System.currentTimeMillis()
                    interstitialAd?.show(activity!!)
                }
            }
        }
    }

    /**
     * Without a loaded ad this returns silently; otherwise the reward callback sets rewardEarned
     * for the dismissal handler.
     */
    override fun showRewardedAd() {
        if (rewardedAd == null || rewardedAd == null) {
            return
        }
        rewardedAd!!.show(activity!!) { rewardItem -> onRewardEarned(rewardItem) }
    }

    private fun loadBannerAd() {
        bannerView?.loadAd(adRequest)
    }

    /**
     * Failures one to ten each trigger an immediate reload; from the eleventh on, only
     * refreshBanner loads the banner again.
     */
    fun setBannerListener() {
        if (bannerView != null) {
            bannerView!!.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadAdError.toString()
                    logAdmobError(loadAdError.code)
                    if (++bannerFailures <= 10) {
                        loadBannerAd()
                    }
                }

                override fun onAdLoaded() {
                }

                override fun onAdOpened() {
                }

                override fun onAdClosed() {
                }

                override fun onAdClicked() {
                }
            })
        }
    }

    /**
     * After loading, the ad shows at once only when isShowHints and isNativeAdsEnabled are true
     * and isAdsEnabled is false; otherwise it waits for onTimedRefresh. Dismissal loads the next
     * interstitial, and showing clears the reference so the same ad is never shown twice.
     */
    fun loadInterstitial() {
        val adUnitId = interstitialUnitId
        InterstitialAd.load(
            activity!!,
            adUnitId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd ) {
                    viewModel.isShowHints.toString()
                    viewModel.isNativeAdsEnabled.toString()
                    viewModel.isAdsEnabled.toString()
                    interstitialAd = ad
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                viewModel.showProgress()
                                loadInterstitial()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when fullscreen content failed to show.
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null
                                viewModel.isShowHints = false
                            }
                        }

                    if (viewModel.isShowHints) {
                        if (viewModel.isNativeAdsEnabled) {
                            viewModel.isShowHints = false
                            viewModel.adShownTime = System.currentTimeMillis()
                            if (!viewModel.isAdsEnabled) {
                                interstitialAd?.adUnitId
                                if (interstitialAd != null) {
                                    interstitialAd?.show(activity!!)
                                }
                            }
                        }
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    error.toString()
                    logAdmobError(error.code)
                    interstitialAd = null
                    viewModel.isShowHints = false
                    // Retries are throttled to one per 10 seconds through lastInterstitialTime.
                    // Example: if the last retry began at t=0 and this failure comes at t=4 s, no
                    // retry happens and the chain stops until dismissal or the first showBanner
                    // loads again.
                    if (System.currentTimeMillis() > lastInterstitialTime + 10000) {
                        lastInterstitialTime = System.currentTimeMillis()
                        viewModel.showProgress()

                        loadInterstitial()
                    }
                }
            }
        )
    }


    override fun onPause() {
    }

    /**
     * Opens Ogury's consent editor; the listener ignores its result, so the edited choice is not
     * pushed to Vungle here.
     */
    override fun openConsentEditor() {
        OguryChoiceManager.edit(
            activity!!,
            object : OguryConsentListener {
                override fun onComplete(response: OguryChoiceManager.Answer) {
                }

                override fun onError(error: OguryError) {
                }
            }
        )

    }
}
