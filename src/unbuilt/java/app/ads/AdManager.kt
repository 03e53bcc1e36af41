/*
 * Runs AdMob banner, native, interstitial and rewarded ads plus an Ogury thumbnail for one
 * activity, using the ad request, unit ids, view model and controller from BaseAdsManager. The
 * constructor starts the AdMob SDK, and its completion callback calls setupBanner. That call wires
 * the native loader and banner listener, starts the thumbnail, and makes the first interstitial
 * request. Each onResume refreshes the banner and native ads; once adShownTime is more than 15
 * minutes old, it reloads the thumbnail and shows any cached interstitial. The private counters
 * and flags below are shared by the SDK callbacks to cap retry loops.
 */
package app.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAd
import com.ogury.ed.OguryThumbnailAdListener
import dev.renlalin.boxremote.R
import app.base.AdType
import app.base.SpeechViewModel
import app.config.RemoteConfig

class AdManager(
    activity: AppCompatActivity,
    bannerContainer: ViewGroup,
    activityViewModel: SpeechViewModel,
    showBannerOnly: Boolean,
    showInterstitial: Boolean,
    private val remoteConfig: RemoteConfig
) : BaseAdsManager(activity, bannerContainer, activityViewModel, showBannerOnly, showInterstitial) {
    private var interstitialAd: InterstitialAd? = null
    private var bannerView: AdView? = null
    private var nativeAdLoader: AdLoader? = null
    private var rewardedAd: RewardedAd? = null
    private var thumbnailAd: OguryThumbnailAd? = null
    /**
     * Set in the reward callback of showRewardedAd and cleared on dismissal, so refreshContent
     * runs only after a show that actually granted a reward.
     */
    private var rewardEarned = false
    /**
     * Counts setupBanner calls; only the first call (count 0) starts the interstitial chain, so
     * later banner rebuilds do not start a second chain.
     */
    private var  bannerCount = 0
    /**
     * Counts thumbnail errors for the current unit; it is reset on the switch to the fallback unit
     * and in onResume.
     */
    private var  errorCount = 0
    /**
     * Counts banner failures over the manager's lifetime; nothing in this class resets it, so at
     * most 10 retries ever happen.
     */
    private var  failCount = 0
    private var  thumbnailFallbackUsed = false
    /**
     * Holds the current native batch; it is destroyed and cleared before each new batch and in
     * onDestroy.
     */
    private val nativeAds: MutableList<NativeAd> = ArrayList()
    /**
     * Keeps the constructor flag so refreshBanner can rebuild the banner with the same setting.
     */
    private val bannerOnly = showBannerOnly
    init {
        // AdMob
        MobileAds.initialize(activity) {
            // The null check skips setup when onResume already built the banner through
            // refreshBanner before SDK init finished.
            if (bannerView == null) setupBanner(showBannerOnly)
        }
        controller.start()
    }

    fun setupBanner(showBannerOnly: Boolean) {
        bannerView = AdView(activity).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = bannerUnitId
        }
        // Clears the container so a rebuild leaves only the new AdView in it.
        bannerContainer.removeAllViews()
        bannerContainer.addView(bannerView)
        // Set margins programmatically
        val layoutParams = bannerContainer.layoutParams as ConstraintLayout.LayoutParams
        val margin = activity.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        layoutParams.setMargins(0, margin, 0, margin)  // left, top, right, bottom
        bannerContainer.layoutParams = layoutParams

        // Both must run before the loads below: the loads do nothing while their fields are null,
        // and the listener must be in place to catch the first failure.
        buildNativeAdLoader()
        setBannerListener()

// Ogury thumbnail
        if (remoteConfig.isThumbnailEnabled) loadThumbnail(resolveUnitId(adConfig.thumbnailUnit))

// AdMob ads
        loadNativeAds()
        loadBannerAd()

        if (bannerCount==0) {
            if (!showBannerOnly && isInterstitialEnabled) loadInterstitialAd()
        }
        bannerCount++
    }

    private fun loadBannerAd() {bannerView?.loadAd(adRequest)}

    fun loadThumbnail(adUnitId: String){
        thumbnailAd = OguryThumbnailAd(activity, adUnitId)
        thumbnailAd?.setListener(object : OguryThumbnailAdListener {
            override fun onAdLoaded() {thumbnailAd?.show(activity)}
            override fun onAdError(error: OguryError) {
                logThumbnailError(error.errorCode)
                // after 10 failures with error 2008, switch once to the fallback unit
                if (errorCount==10 && error.errorCode == 2008 && !thumbnailFallbackUsed) {
                    thumbnailFallbackUsed = true
                    errorCount = 0
                    // Builds a new OguryThumbnailAd that replaces the field and gets this same
                    // listener logic, with the counter reset to 0.
                    loadThumbnail(resolveUnitId(adConfig.fallbackThumbnailUnit))
                }else{
                    errorCount++
                    if (errorCount<=10) loadThumbnailAd()
                }
            }
            override fun onAdDisplayed() {}
            override fun onAdClosed() {}
            override fun onAdClicked() {}
        })
        loadThumbnailAd()
    }

    private fun loadThumbnailAd() {
        viewModel.showToast("thumbnailAdRequest ${viewModel.screenName}")
        thumbnailAd?.load()
    }

    fun buildNativeAdLoader() {
        // forNativeAd fires once per ad in the batch. The list is passed to the view model only
        // when isLoading turns false, so it arrives once per batch. The failure path does the
        // same, so partial or empty batches are still delivered.
        nativeAdLoader = AdLoader.Builder(activity, nativeUnitId)
            .forNativeAd { ad ->
                nativeAds.add(ad)
                 if (nativeAdLoader?.isLoading == false) {
                     viewModel.setNativeAds(nativeAds)
                 }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    adError.toString()
                    logAdError(adError.code)
                    if (nativeAdLoader?.isLoading == false) {
                        viewModel.setNativeAds(nativeAds)
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            ).build()
    }

    private fun loadNativeAds() {
        nativeAds.forEach { it.destroy() }
        nativeAds.clear()
        // Requests up to 5 ads into the freshly emptied list.
        nativeAdLoader?.loadAds(adRequest, 5)
    }

    /**
     * A loaded ad is kept until it is dismissed, then cleared and replaced by a new request. A
     * failed load leaves the field null, so showRewardedAd does nothing until a later load
     * succeeds.
     */
    override fun loadRewardedAd() {
        val  adRequest= adRequest
        RewardedAd.load(activity, rewardedUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adError.toString()
                logAdError(adError.code)
                rewardedAd = null
            }
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        rewardedAd = null
                        loadRewardedAd()
                        if (rewardEarned) {
                            viewModel.refreshContent()
                            rewardEarned = false
                        }
                    }
                    override fun onAdShowedFullScreenContent() {}
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                }
            }
        })
    }

    fun refreshNativeAds() {
        // When the loader is missing, this call only builds it; ads are requested on a later call.
        if (nativeAdLoader!=null) loadNativeAds() else buildNativeAdLoader()
    }

    override fun refreshBanner() {
        if (bannerView!=null) loadBannerAd() else setupBanner(bannerOnly)
    }

    override fun onResume() {
        viewModel.isShowHints.toString()
        viewModel.adShownTime.toString()
        (System.currentTimeMillis()>viewModel.adShownTime+15*60*1000).toString()
        viewModel.adIndex.toString()

        // ① BANNER ALWAYS on resume
        refreshBanner()
        refreshNativeAds()

        // ② THUMBNAIL — every 15 min
        if (System.currentTimeMillis()>viewModel.adShownTime+15*60*1000) {
            if (remoteConfig.isThumbnailEnabled) {
                viewModel.adShownTime = System.currentTimeMillis()
                // Resetting the counter and flag gives the primary thumbnail unit a fresh budget
                // of 10 retries and another chance at the fallback unit.
                errorCount = 0
                thumbnailFallbackUsed = false
                loadThumbnail(resolveUnitId(adConfig.thumbnailUnit))
            }

            // ③ AdMob INTERSTITIAL — only if already loaded/cached
            if (isInterstitialEnabled && interstitialAd != null) {
                viewModel.adShownTime = System.currentTimeMillis()
                interstitialAd?.show(activity)
            }
        }
    }

    override fun showRewardedAd() {
        // Does nothing when no rewarded ad is cached. The reward callback marks the reward for the
        // dismissal handler and sets the ad type to AD.
        rewardedAd?.let { ad ->
            ad.show(activity) { item ->
                item.type
                viewModel.setAdType(AdType.AD)
                rewardEarned = true
            }
        }
    }

    override fun onPause() {}

    override fun onDestroy() {
        // Releases the controller first, then destroys the banner and every native ad.
        controller.release()
        bannerView?.destroy()
        nativeAds.forEach { it.destroy() }
        nativeAds.clear()
    }

    fun setBannerListener() {
        bannerView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adError.toString()
                logAdError(adError.code)
                failCount++
                if (failCount <= 10) loadBannerAd()
            }

            override fun onAdLoaded() {}
            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
        }
    }

    fun loadInterstitialAd() {
        InterstitialAd.load(activity, interstitialUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adError.toString()
                logAdError(adError.code)
                interstitialAd = null
                viewModel.showHints = false

                val now = System.currentTimeMillis()
                // lastInterstitialTime is shared state from the base class. Trace: a failure 12000
                // ms after the last retry retries and stamps the time; a failure 3000 ms later
                // fails the 10000 ms check and ends the chain.
                if ((now > lastInterstitialTime + 10000)) {
                    lastInterstitialTime = now
                    viewModel.showProgress()
                    loadInterstitialAd()
                }
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                viewModel.isShowHints.toString()
                viewModel.isNativeAdsEnabled.toString()
                viewModel.isAdsEnabled.toString()

                interstitialAd = ad
                // The field is cleared when the ad shows, so onResume cannot show the same ad
                // twice; dismissal then requests the next one.
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        viewModel.showProgress()
                        loadInterstitialAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        interstitialAd = null
                        viewModel.showHints = false
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                }

                // show interstitial on start
                if (viewModel.isShowHints && viewModel.isNativeAdsEnabled) {
                    viewModel.showHints = false
                    viewModel.adShownTime = System.currentTimeMillis()
                    if (!viewModel.isAdsEnabled) {
                        interstitialAd?.adUnitId
                        interstitialAd?.show(activity)
                    }
                }
            }
        })
    }

    companion object

}
