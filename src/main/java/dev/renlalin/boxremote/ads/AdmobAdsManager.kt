/*
 * Shows banner, interstitial, native and rewarded ads for one activity. The constructor picks
 * Huawei HMS Ads or Google Mobile Ads setup, then initAds builds the banner in bannerContainer, an
 * optional interstitial and the native loader, and starts loading them. Listeners respond to load
 * results by retrying, reporting to the shared view model, or showing the interstitial. Native ads
 * build up in a shared list that goes to the view model once the loader stops loading. Rewarded
 * ads need loadAd before showRewardedAd, and onResumeAd shows a loaded interstitial only after 15
 * minutes since the last ad timestamp.
 */
package dev.renlalin.boxremote.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.MobileAds
import com.huawei.hms.ads.HwAds
import dev.renlalin.boxremote.R
import dev.renlalin.boxremote.ui.AbstractSharedViewModel
import dev.renlalin.boxremote.ui.AdRewardEvent
import dev.renlalin.boxremote.utils.AppLog
import org.norvevik.ads.AdView
import xms.bridge.core.utils.IapAvailability

/**
 * The constructor arguments are passed on to BannerAd; canShowFullscreenAd is also kept here
 * because initAds and onResumeAd check it before touching the interstitial.
 */
class AdmobAdsManager(
    activity: AppCompatActivity,
    bannerContainer: ViewGroup,
    activityViewModel: AbstractSharedViewModel,
    showAdFirstLoad: Boolean,
    private val canShowFullscreenAd: Boolean,
) : BannerAd(
    activity,
    bannerContainer,
    activityViewModel,
    showAdFirstLoad,
    canShowFullscreenAd,
) {
    /**
     * Counts runs of initAds, so that only the first run can start the initial interstitial load.
     */
    private var initCount = 0
    private var interstitialAd: org.norvevik.ads.InterstitialAdWrapper? = null
    private var bannerAd: AdView? = null
    private var nativeAdLoader: org.norvevik.ads.AdLoader? = null
    private var rewardedAd: org.norvevik.ads.reward.RewardedAdWrapper? = null
    /**
     * Set in onRewarded, then read and cleared in onAdClosed, so the view model gets
     * onRewardEarned once per closed ad and only if a reward came first.
     */
    private var rewardEarned = false
    /**
     * Only ever increases over the manager's lifetime, so the banner retry limit covers every
     * AdView that initAds builds.
     */
    private var bannerFailCount = 0

    /**
     * Filled by the native loaded listener and cleared by each loadNativeAds; this same list
     * object is what the view model receives.
     */
    private val nativeAds: MutableList<org.norvevik.g.ads.formats.UnifiedNativeAd> = ArrayList()

    /**
     * One branch builds ads right away, while the other waits for the initialization callback.
     * consentManager.requestConsentInfo() runs in both cases, possibly before initAds.
     */
    init {
        if (IapAvailability.isHms()) {
            HwAds.init(activity)
            initAds(showAdFirstLoad)
        } else {
            MobileAds.initialize(activity, object : com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
                override fun onInitializationComplete(initializationStatus: com.google.android.gms.ads.initialization.InitializationStatus) {
                    AppLog.logDebug(TAG, "onInitializationComplete")
                    initAds(showAdFirstLoad)
                }
            })
        }

        consentManager.requestConsentInfo()
    }

    /** Sets the interstitial ad unit id when the interstitial has none yet. */
    private fun ensureInterstitialRequest() {
        // A local copy lets the null check smart-cast, which a mutable property does not allow.
        val inter = interstitialAd
        if (inter != null && inter.getAdId().isNullOrEmpty()) {
            inter.setAdId(interstitialAdUnitId)
        }
    }

    private fun loadBanner() {
        AppLog.logDebug(TAG, "load banner")

        // Until initAds has run, bannerAd is null and nothing loads; loadInterstitial,
        // loadNativeAds and loadRewardedAd return early in the same way.
        val bannerAd = bannerAd ?: return
        bannerAd.loadAd2(buildAdRequest())
    }

    private fun loadInterstitial() {
        AppLog.logDebug(TAG, "load interstitial")

        val interstitialAd = interstitialAd ?: return
        interstitialAd.loadAd(buildAdRequest())
    }

    private fun loadNativeAds() {
        // The list is cleared even when the loader is null, so the previous batch is gone before
        // any new ads arrive.
        nativeAds.clear()
        AppLog.logDebug(TAG, "load native")

        val nativeAdLoader = nativeAdLoader ?: return
        nativeAdLoader.loadAds2(buildAdRequest(), 5)
    }

    private fun loadRewardedAd() {
        // Both callbacks only log, so the result of a rewarded load changes no state here, and
        // showRewardedAd calls show on whatever rewardedAd holds.
        val adLoadCallback: org.norvevik.ads.reward.RewardAdLoadCallback = object : org.norvevik.ads.reward.RewardAdLoadCallback() {
            override fun onAdFailedToLoad(errorCode: Int) {
                AppLog.logDebug(
                    TAG,
                    "rewarded onRewardedAdFailedToLoad : " + getHuaweiErrorMessage(errorCode)
                )
            }

            override fun onAdLoaded() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdLoaded")
            }
        }

        AppLog.logDebug(TAG, "load rewarded")
        val rewardedAd = rewardedAd ?: return
        rewardedAd.loadAd(buildAdRequest(), adLoadCallback)
    }

    fun initAds(showAdFirstLoad: Boolean) {
        // The interstitial is created only once, and only when no first-load ad is requested and
        // fullscreen ads are allowed; for example, initAds(true) leaves interstitialAd null.
        if (!showAdFirstLoad && canShowFullscreenAd && interstitialAd == null) {
            interstitialAd = org.norvevik.ads.InterstitialAdWrapper(activity)
            ensureInterstitialRequest()

            setInterstitialListener()
        }

        // Each run builds a new AdView and replaces bannerAd, so the listener has to be attached
        // again below.
        val adView = AdView(activity)
        adView.setAdSize(org.norvevik.ads.AdSize.getBannerSize320x50())
        adView.setAdUnitId(adUnitId)
        bannerAd = adView
        // initAds can run more than once, for example from refreshBanner. Clearing first keeps only
        // one AdView in the container.
        bannerContainer.removeAllViews()
        bannerContainer.addView(adView)

        // The cast requires bannerContainer to have ConstraintLayout parameters; any other parent
        // type throws ClassCastException.
        val layoutParams =
            bannerContainer.layoutParams as ConstraintLayout.LayoutParams
        val margin = activity.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        layoutParams.setMargins(0, margin, 0, margin)
        bannerContainer.layoutParams = layoutParams

        // The loader and the banner listener must exist before the loads below: loadNativeAds
        // returns early without a loader, and a banner failure reaches the retry logic only if the
        // listener is already set.
        setupNativeLoader()

        setBannerListener()
        loadNativeAds()
        loadBanner()

        // Example: a first call initAds(false) with fullscreen allowed loads the interstitial and
        // sets initCount to 1; later calls skip this, and the interstitial reloads itself from its
        // close and failure callbacks.
        if (initCount == 0 && !showAdFirstLoad && canShowFullscreenAd) {
            loadInterstitial()
        }
        ++initCount
    }

    fun setBannerListener() {
        bannerAd?.setAdListener(object : org.norvevik.ads.AdListenerBridge() {
            override fun onAdClicked2() {
                AppLog.logDebug(TAG, "onBannerAdClicked")
            }

            override fun onAdClosed2() {
                AppLog.logDebug(TAG, "onBannerAdClosed")
            }

            override fun onAdFailed2(errorCode: Int) {
                AppLog.logDebug(
                    TAG,
                    "onBannerAdFailedToLoad : " + errorCode + " " + getHuaweiErrorMessage(errorCode)
                )
                // Retry the banner at most 5 times
                ++bannerFailCount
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
        })
    }

    fun setInterstitialListener() {
        interstitialAd?.setAdListener(object : org.norvevik.ads.AdListenerBridge() {
            override fun onAdClicked2() {
                AppLog.logDebug(TAG, "onInterstitialAdClicked")
            }

            override fun onAdClosed2() {
                AppLog.logDebug(TAG, "onInterstitialAdClosed")
                // Reloading right after close keeps an interstitial ready for the next onResumeAd
                // check.
                activityViewModel.setFinished()
                loadInterstitial()
            }

            override fun onAdFailed2(errorCode: Int) {
                AppLog.logWarning(
                    TAG,
                    "onInterstitialAdFailedToLoad : " + errorCode + " " + getHuaweiErrorMessage(
                        errorCode
                    ),
                )
                // Clearing the flag stops a later successful load from being shown as the
                // first-load ad.
                activityViewModel.setShowAdFirstLoad(false)
                // Retries at most once every 10 seconds; for example, a failure 4 seconds after
                // the last retry only logs and does not reload.
                if (System.currentTimeMillis() > lastLoadTime + 10 * 1000) {
                    lastLoadTime = System.currentTimeMillis()
                    activityViewModel.setFinished()
                    loadInterstitial()
                }
            }

            override fun onAdLeave2() {
                AppLog.logDebug(TAG, "onInterstitialAdLeftApplication")
            }

            override fun onAdLoaded2() {
                AppLog.logDebug(
                    TAG,
                    "onInterstitialAdLoaded showAdFirstLoad : " + activityViewModel.getShowAdFirstLoad() + " visible : " + activityViewModel.getVisible()
                )
                // Shows on load only while the first-load flag is set and the activity is visible;
                // setting the timestamp first starts the 15-minute window that onResumeAd checks.
                if (activityViewModel.getShowAdFirstLoad() && activityViewModel.getVisible()) {
                    activityViewModel.setShowAdFirstLoad(false)
                    activityViewModel.setAdTimestamp(System.currentTimeMillis())
                    // If the loading timeout has already expired, the ad stays loaded and unshown,
                    // and onResumeAd can show it later.
                    if (!activityViewModel.getAdLoadingTimeoutExpired()) {
                        ensureInterstitialRequest()
                        interstitialAd?.show()
                    }
                }
            }

            override fun onAdOpened2() {
                AppLog.logDebug(TAG, "onInterstitialAdOpened")
                activityViewModel.setShowAdFirstLoad(false)
            }
        })
    }

    fun setupNativeLoader() {
        // Each loaded ad is added to nativeAds, and the view model is updated only after the
        // loader stops loading, so it gets the batch once rather than once per ad.
        nativeAdLoader = org.norvevik.ads.AdLoader.AdLoaderBuilder(activity, nativeAdUnitId)
            .setNativeAdLoadedListener2(object : org.norvevik.g.ads.formats.UnifiedNativeAd.NativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(nativeAd: org.norvevik.g.ads.formats.UnifiedNativeAd) {
                    AppLog.logDebug(TAG, "onUnifiedNativeAdLoaded")
                    nativeAds.add(nativeAd)
                    // The loader is read when the callback fires, so a later setupNativeLoader
                    // call replaces the one checked here.
                    val loader = nativeAdLoader ?: return
                    if (!loader.isLoading2()) {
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
                    val loader = nativeAdLoader ?: return
                    // A failure also publishes the list, so the view model still gets any ads that
                    // loaded before the failure, or an empty list.
                    if (!loader.isLoading2()) {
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
            .setNativeAdOptions2(
                org.norvevik.g.ads.formats.NativeAdOptions.Builder()
                    .setAdChoicesPlacement(org.norvevik.g.ads.formats.NativeAdOptions.getAdChoicesTopRight())
                    .build()
            ).build2()
    }

    fun refreshNativeAds() {
        // Without a loader, this only builds one and loads nothing; loading starts on the next
        // call.
        if (nativeAdLoader != null) {
            loadNativeAds()
        } else {
            setupNativeLoader()
        }
    }

    override fun loadAd() {
        // Each call replaces the wrapper with a fresh one, and the close callback calls this again
        // so the next rewarded ad is ready.
        rewardedAd = org.norvevik.ads.reward.RewardedAdWrapper(
            activity,
            rewardAdUnitId
        )

        loadRewardedAd()
    }

    override fun destroyBanner() {
    }

    override fun openConsentSettings() {
        consentManager.showConsentForm()
    }

    override fun refreshBanner() {
        // With a banner already present this only reloads it; otherwise initAds runs with
        // showAdFirstLoad false, so it never creates the first-load interstitial.
        if (bannerAd != null) {
            loadBanner()
        } else {
            initAds(false)
        }
    }

    override fun onResumeAd() {
        AppLog.logDebug(
            TAG, "resumeAds showAdFirstLoad : "
                    + activityViewModel.getShowAdFirstLoad() + " adTimestamp : " + activityViewModel.getAdTimestamp() + " delay expired : " + (System.currentTimeMillis() > activityViewModel.getAdTimestamp() + 15 * 60 * 1000) + " activityViewModel.resumeCounter : " + activityViewModel.getResumeCounter()
        )
        // refreshBanner reloads the banner. If initAds has not run yet, for instance when the init
        // callback has not fired, it builds everything with showAdFirstLoad=false.
        refreshBanner()
        refreshNativeAds()
        if (canShowFullscreenAd) {
            // 15 * 60 * 1000 is 900000 ms: with adTimestamp T, a resume at T + 900001 shows a
            // loaded interstitial, while a resume at T + 600000 does not.
            if (interstitialAd != null && interstitialAd?.isLoaded() == true &&
                System.currentTimeMillis() > activityViewModel.getAdTimestamp() + 15 * 60 * 1000
            ) {
                AppLog.logDebug(TAG, "ad delay expired")

                // The timestamp is updated before show so the next resume waits another 15
                // minutes.
                activityViewModel.setAdTimestamp(System.currentTimeMillis())
                ensureInterstitialRequest()
                interstitialAd?.show()
            }
        }
    }

    override fun showRewardedAd() {
        val rewardCallback: org.norvevik.ads.reward.RewardCallback = object : org.norvevik.ads.reward.RewardCallback() {
            override fun onAdClosed() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdClosed")
                loadAd()
                // onUiEvent fires as soon as the reward arrives, but onRewardEarned waits until
                // the ad is closed; loadAd has already replaced rewardedAd at this point.
                if (rewardEarned) {
                    activityViewModel.onRewardEarned()
                    rewardEarned = false
                }
            }

            override fun onAdFailedToShow(errorCode: Int) {
                AppLog.logDebug(TAG, "rewarded onRewardedAdFailedToShow : " + getHuaweiErrorMessage(errorCode))
            }

            override fun onAdOpened() {
                AppLog.logDebug(TAG, "rewarded onRewardedAdOpened")
            }

            override fun onRewarded(reward: org.norvevik.ads.reward.RewardItem) {
                AppLog.logDebug(TAG, "rewarded onUserEarnedReward : " + reward.getType())
                activityViewModel.onUiEvent(AdRewardEvent.AD)

                rewardEarned = true
            }
        }

        // Without an earlier loadAd, rewardedAd is null and nothing is shown.
        val rewardedAd = rewardedAd ?: return
        rewardedAd.show(activity, rewardCallback)
    }

    private companion object {
        const val TAG = "AdmobAdsManager"
    }
}
