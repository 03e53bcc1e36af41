/*
 * Coordinates banner, interstitial, rewarded and native ads for one activity. Ogury is tried
 * first, and org.norvevik objects take over for a format when it fails. Construction starts Ogury
 * and asks for consent. Either consent callback initialises an SDK (HwAds or MobileAds), and only
 * after that does loadAds build the banner views, the interstitials and the native loader. Error
 * callbacks call the matching loadAdmob* method, and load callbacks swap the visible banner or
 * show an interstitial when activityViewModel asks for the first-load ad. Close callbacks report
 * to activityViewModel and start the next load. State such as oguryBannerDisplayed, rewardEarned
 * and interstitialLoadCount is shared across these callbacks.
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
import com.ogury.ed.OguryBannerAdListener
import com.ogury.ed.OguryBannerAdSize
import com.ogury.ed.OguryBannerAdView
import com.ogury.ed.OguryInterstitialAd
import com.ogury.ed.OguryInterstitialAdListener
import com.ogury.ed.OguryOptinVideoAd
import com.ogury.ed.OguryOptinVideoAdListener
import com.ogury.ed.OguryReward
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import dev.renlalin.boxremote.R
import dev.renlalin.boxremote.ui.AbstractSharedViewModel
import dev.renlalin.boxremote.ui.AdRewardEvent
import dev.renlalin.boxremote.utils.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xms.bridge.core.utils.IapAvailability
import org.norvevik.ads.AdView
import org.norvevik.g.ads.formats.UnifiedNativeAd

/**
 * Ogury is tried first for every format; each Ogury error hands that format to the matching
 * org.norvevik object. Only one banner view sits in bannerContainer at a time.
 */
class OguryOedAdmobAdsManager(
    activity: AppCompatActivity,
    bannerContainer: ViewGroup,
    activityViewModel: AbstractSharedViewModel,
    isReloadOnResume: Boolean,
    shouldAutoLoad: Boolean
) : BannerAd(activity, bannerContainer, activityViewModel, isReloadOnResume, shouldAutoLoad) {

    /**
     * Used by openConsentSettings, where the outcome of reopening the consent screen is ignored.
     */
    class NoOpConsentListener : OguryConsentListener {
        override fun onComplete(answer: OguryChoiceManager.Answer) = Unit
        override fun onError(exception: OguryError) = Unit
    }

    /**
     * Created only once, in loadAds, when autoload is on and the call is not a resume reload.
     * After that it is reloaded in place by the close callbacks.
     */
    private var interstitialAd: OguryInterstitialAd? = null
    /**
     * Replaced by a new view on every loadAds call that passes the init guard. Once it is set,
     * refreshBanner only reloads it.
     */
    private var bannerAd: OguryBannerAdView? = null
    private var rewardedAd: OguryOptinVideoAd? = null
    /**
     * Built together with interstitialAd and only loaded after an Ogury interstitial error.
     */
    private var admobInterstitial: org.norvevik.ads.InterstitialAdWrapper? = null
    private var admobBanner: AdView? = null
    private var admobNativeLoader: org.norvevik.ads.AdLoader? = null
    private var admobRewarded: org.norvevik.ads.reward.RewardedAdWrapper? = null
    /**
     * True while the Ogury view is the one placed in bannerContainer. The two display methods
     * change the container only when this flag says the other network is showing.
     */
    private var oguryBannerDisplayed = false
    /**
     * Counts loadAds calls that got past the init guard. The Ogury interstitial is loaded directly
     * only while this is 0; after that, reloads come from the close and error callbacks.
     */
    private var interstitialLoadCount = 0
    /**
     * Set by either rewarded callback and cleared on close, so onRewardEarned runs once
     * per earned reward.
     */
    private var rewardEarned = false
    /**
     * Together with oguryStarted this gates loadAds. It is set only after HwAds.init returns or
     * the MobileAds completion callback fires.
     */
    private var sdkInitialized = false
    private var oguryStarted = false
    /**
     * Holds one batch of native ads. It is cleared before each request and passed to
     * activityViewModel once the loader stops loading.
     */
    private val nativeAds: MutableList<UnifiedNativeAd> = ArrayList()

    /**
     * Starting consent at construction means no ad is requested until the consent screen answers
     * or fails.
     */
    init {
        prepareOguryConsent()
    }

    // Sets the interstitial ad unit id when none is set yet.
    private fun applyAdmobInterstitialRequest() {
        admobInterstitial?.let { interstitial ->
            val adId = interstitial.getAdId()
            // An id that is already set is kept, so repeated calls before each show are harmless.
            if (adId.isNullOrEmpty()) {
                interstitial.setAdId(interstitialAdUnitId)
            }
        }
    }

    /**
     * Does nothing while the flag is false, so a second org.norvevik load does not remove and
     * re-add the same view.
     */
    private fun displayAdmobBanner() {
        AppLog.logDebug(TAG, "displayAdmobBanner oguryBannerDisplayed:$oguryBannerDisplayed")
        if (oguryBannerDisplayed) {
            bannerContainer.removeAllViews()
            admobBanner?.let { bannerContainer.addView(it) }
            oguryBannerDisplayed = false
        }
    }

    /**
     * When the flag is already true the container is left untouched. The view added here is
     * whatever bannerAd holds at that moment, even before it has loaded.
     */
    private fun displayOguryBanner() {
        AppLog.logDebug(TAG, "displayOguryBanner oguryBannerDisplayed:$oguryBannerDisplayed")
        if (!oguryBannerDisplayed) {
            bannerContainer.removeAllViews()
            bannerAd?.let { bannerContainer.addView(it) }
            oguryBannerDisplayed = true
        }
    }

    /**
     * This and setAdmobBannerListener form a pair: an Ogury error requests the org.norvevik
     * banner, and an org.norvevik failure requests the Ogury banner again. Failures therefore pass
     * back and forth between the two, and each successful load brings its own view to the front.
     */
    private fun setOguryBannerListener() {
        bannerAd?.setListener(object : OguryBannerAdListener {
            override fun onAdClicked() {
                AppLog.logDebug(TAG, "Ogury banner onAdClicked")
            }

            override fun onAdClosed() {
                AppLog.logDebug(TAG, "onBannerAdClosed")
            }

            override fun onAdDisplayed() {
                AppLog.logDebug(TAG, "Ogury banner onAdDisplayed")
            }

            override fun onAdError(error: OguryError) {
                AppLog.logDebug(TAG, "onBannerAdError : ${getAdErrorName(error.errorCode)}")
                loadAdmobBanner()
            }

            override fun onAdLoaded() {
                AppLog.logDebug(TAG, "Ogury banner onAdLoaded")
                displayOguryBanner()
            }
        })
    }

    private fun setOguryInterstitialListener() {
        interstitialAd?.setListener(object : OguryInterstitialAdListener {
            override fun onAdClicked() {
                AppLog.logDebug(TAG, "Ogury interstitial onAdClicked ")
            }

            // Clearing showAdFirstLoad here stops a later onAdLoaded from showing the preloaded
            // interstitial automatically. It can then only be shown from onResumeAd.
            override fun onAdClosed() {
                AppLog.logDebug(TAG, "Ogury interstitial onAdClosed")
                activityViewModel.setShowAdFirstLoad(false)
                activityViewModel.setFinished()
                interstitialAd?.load()
            }

            override fun onAdDisplayed() {
                AppLog.logDebug(TAG, "Ogury interstitial onAdDisplayed")
            }

            // No Ogury retry happens here. The org.norvevik listener's close or failure callback
            // calls interstitialAd.load again.
            override fun onAdError(oguryError: OguryError) {
                AppLog.logDebug(TAG, "Ogury interstitial onAdError ${getAdErrorName(oguryError.errorCode)}")
                loadAdmobInterstitial()
            }

            override fun onAdLoaded() {
                AppLog.logDebug(TAG, "Ogury interstitial onAdLoaded showAdFirstLoad : ${activityViewModel.getShowAdFirstLoad()} visible : ${activityViewModel.getVisible()}")
                // Shows the ad only for the first-load request while the screen is visible. The
                // timestamp is set even when the loading timeout has expired and show is skipped,
                // which also restarts the 15-minute window checked in onResumeAd.
                if (activityViewModel.getShowAdFirstLoad() && activityViewModel.getVisible()) {
                    activityViewModel.setShowAdFirstLoad(false)
                    activityViewModel.setAdTimestamp(System.currentTimeMillis())
                    if (!activityViewModel.getAdLoadingTimeoutExpired()) {
                        interstitialAd?.show()
                    }
                }
            }
        })
    }

    /**
     * Every call replaces rewardedAd with a new OguryOptinVideoAd before attaching the listener,
     * so the previous instance and its listener are dropped. loadAd calls this before each load.
     */
    private fun setOguryRewardedListener() {
        rewardedAd = OguryOptinVideoAd(activity, adConfig.oguryRewardedAdUnitId)
        rewardedAd?.setListener(object : OguryOptinVideoAdListener {
            override fun onAdClicked() {
                AppLog.logDebug(TAG, "ogury rewarded onAdClicked ")
            }

            override fun onAdClosed() {
                AppLog.logDebug(TAG, "ogury rewarded onAdClosed")
                // loadAd rebuilds both rewarded objects before the reward is reported.
                // rewardEarned is a separate field and survives the rebuild.
                loadAd()
                if (rewardEarned) {
                    activityViewModel.onRewardEarned()
                    rewardEarned = false
                }
            }

            override fun onAdDisplayed() {
                AppLog.logDebug(TAG, "ogury rewarded onAdDisplayed")
            }

            // The org.norvevik rewarded object rebuilt in loadAd is requested only from this path.
            override fun onAdError(error: OguryError) {
                AppLog.logDebug(TAG, "ogury rewarded onAdError:" + getAdErrorName(error.errorCode))
                loadAdmobRewarded()
            }

            override fun onAdLoaded() {
                AppLog.logDebug(TAG, "ogury rewarded onAdLoaded")
            }

            // The reward may be null; only its name is logged. The UI event fires at once, but
            // onRewardEarned waits until the ad is closed.
            override fun onAdRewarded(reward: OguryReward?) {
                AppLog.logDebug(TAG, "ogury rewarded onAdRewarded: ${reward?.name}")
                activityViewModel.onUiEvent(AdRewardEvent.AD)
                rewardEarned = true
            }
        })
    }

    /**
     * On HMS devices init is synchronous and ads load at once. Otherwise loading waits for the
     * MobileAds completion callback. Both consent callbacks reach this method.
     */
    private fun initSdks() {
        if (IapAvailability.isHms()) {
            HwAds.init(activity)
            sdkInitialized = true
            loadAds(isReloadOnResume)
        } else {
            MobileAds.initialize(activity, object : OnInitializationCompleteListener {
                override fun onInitializationComplete(status: InitializationStatus) {
                    AppLog.logDebug(TAG, "onInitializationComplete")
                    sdkInitialized = true
                    loadAds(isReloadOnResume)
                }
            })
        }
    }

    /**
     * Does nothing until loadAds has created admobBanner. The result arrives in the listener from
     * setAdmobBannerListener.
     */
    private fun loadAdmobBanner() {
        admobBanner?.let { admobBanner ->
            admobBanner.loadAd2(buildAdRequest())
        }
    }

    /**
     * A no-op until loadAds has created the interstitial pair. Results go to the listener from
     * setAdmobInterstitialListener.
     */
    private fun loadAdmobInterstitial() {
        admobInterstitial?.loadAd(buildAdRequest())
    }

    /**
     * A successful load is only logged. showRewardedAd checks isLoaded later, so the ad waits
     * until the user asks for it.
     */
    private fun loadAdmobRewarded() {
        admobRewarded?.loadAd(buildAdRequest(), object : org.norvevik.ads.reward.RewardAdLoadCallback() {
            override fun onAdLoaded() {
                AppLog.logDebug(TAG, "admob rewarded onRewardedAdLoaded")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                AppLog.logDebug(TAG, "admob rewarded onRewardedAdFailedToLoad : ${getHuaweiErrorMessage(errorCode)}")
            }
        })
    }

    /**
     * Requests 5 native ads in one batch. Clearing first means the view model receives only ads
     * from this batch.
     */
    private fun loadNativeAds() {
        nativeAds.clear()
        admobNativeLoader?.loadAds2(buildAdRequest(), 5)
    }

    private fun prepareOguryConsent() {
        // The configuration uses the application context, while the consent screen below needs the
        // activity.
        val oguryConfiguration = OguryConfiguration.Builder(activity.applicationContext, adConfig.oguryOedAppId).build()
        startOguryChoiceManager(oguryConfiguration)
    }

    private fun startOguryChoiceManager(oguryConfiguration: OguryConfiguration) {
        // Ogury is started before the consent prompt, and oguryStarted is set at once, so from
        // then on the loadAds gate depends only on sdkInitialized.
        Ogury.start(oguryConfiguration)
        oguryStarted = true;
        OguryChoiceManager.ask(activity, object : OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
                // Work moves to the main dispatcher because initSdks leads to loadAds, which
                // creates views and changes bannerContainer.
                CoroutineScope(Dispatchers.Main).launch {
                    AppLog.logDebug(TAG, "OguryChoiceManager onComplete")
                    initSdks()
                    // Both the success and error paths initialise SDKs, so ads load whatever the
                    // consent answer. If consentManager resets the consent, the consent screen is reopened.
                    if (consentManager.resetConsentIfNeeded()) {
                        openConsentSettings()
                    }
                }
            }

            // The error path does the same as onComplete, so a consent failure does not block ads.
            override fun onError(error: OguryError) {
                CoroutineScope(Dispatchers.Main).launch {
                    AppLog.logError(TAG, "OguryChoiceManager onError", error)
                    initSdks()
                    if (consentManager.resetConsentIfNeeded()) {
                        openConsentSettings()
                    }
                }
            }
        })
    }

    /**
     * The org.norvevik rewarded object is rebuilt here but only loaded after an Ogury rewarded error.
     */
    override fun loadAd() {
        setOguryRewardedListener()
        rewardedAd?.load()
        admobRewarded = org.norvevik.ads.reward.RewardedAdWrapper(activity, rewardAdUnitId)
    }

    fun loadAds(isReloadOnResume: Boolean) {
        // Returns until consent has finished and an SDK is initialised, so early calls from
        // refreshBanner do nothing.
        if (!sdkInitialized || !oguryStarted) {
            return
        }
        // The interstitial pair and its listeners are created at most once. Later calls keep the
        // existing objects.
        if (isAutoLoad && !isReloadOnResume && interstitialAd == null) {
            interstitialAd = OguryInterstitialAd(activity, adConfig.oguryInterstitialAd)
            setOguryInterstitialListener()
            admobInterstitial = org.norvevik.ads.InterstitialAdWrapper(activity)
            applyAdmobInterstitialRequest()
            setAdmobInterstitialListener()
        }
        // The banner objects are rebuilt on every call. Both banner listeners are attached further
        // down, after creation, because they act on whatever the fields hold at that moment.
        bannerAd = OguryBannerAdView(activity)
        bannerAd?.setAdUnit(adConfig.oguryBannerAdUnitId)
        bannerAd?.setAdSize(OguryBannerAdSize.SMALL_BANNER_320x50)
        admobBanner = AdView(activity)
        admobBanner?.setAdSize(org.norvevik.ads.AdSize.getBannerSize320x50())
        admobBanner?.setAdUnitId(adUnitId)
        displayOguryBanner()
        // bannerContainer's layout params must be ConstraintLayout.LayoutParams, or this cast
        // throws.
        val layoutParams = bannerContainer.layoutParams as ConstraintLayout.LayoutParams;
        val marginValue = activity.resources.getDimensionPixelOffset(R.dimen.banner_margin);
        layoutParams.setMargins(0, marginValue, 0, marginValue);
        bannerContainer.layoutParams = layoutParams;
        buildNativeLoader()
        setOguryBannerListener()
        setAdmobBannerListener()
        loadNativeAds()
        // Only the Ogury banner is requested here. The org.norvevik banner loads only after an
        // Ogury banner error.
        bannerAd?.loadAd()
        // For example, the first call from initSdks with isReloadOnResume false finds the count at
        // 0 and loads, leaving it at 1. A later loadAds(false) from refreshBanner sees 1 and skips
        // this load.
        if (isAutoLoad && interstitialLoadCount == 0 && !isReloadOnResume) {
            interstitialAd?.load()
        }
        interstitialLoadCount++;
    }

    /**
     * When no loader exists yet, this only builds one and requests nothing. The next call then
     * loads.
     */
    fun reloadNativeAds() {
        if (admobNativeLoader != null) {
            loadNativeAds()
        } else {
            buildNativeLoader()
        }
    }

    /**
     * Each ad is appended as it arrives, and activityViewModel is updated only when the loader
     * reports it is no longer loading. A failure publishes whatever has arrived so far, which may
     * be an empty list.
     */
    fun buildNativeLoader() {
        admobNativeLoader = org.norvevik.ads.AdLoader.AdLoaderBuilder(activity, nativeAdUnitId)
                .setNativeAdLoadedListener2 { ad: UnifiedNativeAd ->
                    AppLog.logDebug(TAG, "Admob native onUnifiedNativeAdLoaded")
                    nativeAds.add(ad)
                    if (admobNativeLoader?.isLoading2() == false) {
                        activityViewModel.setNativeAds(nativeAds)
                    }
                }.setAdListener2(object : org.norvevik.ads.AdListenerBridge() {
                    override fun onAdLoaded2() {
                        AppLog.logDebug(TAG, "Admob native onAdLoaded")
                    }

                    override fun onAdFailed2(error: Int) {
                        AppLog.logDebug(TAG, "Admob native onAdFailedToLoad : ${getHuaweiErrorMessage(error)}")
                        if (admobNativeLoader?.isLoading2() == false) {
                            activityViewModel.setNativeAds(nativeAds)
                        }
                    }

                    override fun onAdOpened2() {
                        AppLog.logDebug(TAG, "Admob native onAdOpened")
                    }

                    override fun onAdClicked2() {
                        AppLog.logDebug(TAG, "Admob native onAdClicked")
                    }

                    override fun onAdLeave2() {
                        AppLog.logDebug(TAG, "Admob native onAdLeftApplication")
                    }

                    override fun onAdClosed2() {
                        AppLog.logDebug(TAG, "Admob native onAdClosed")
                    }

                    override fun onAdImpression2() {
                        AppLog.logDebug(TAG, "Admob native onAdImpression")
                    }
                })
                .setNativeAdOptions2(
                        org.norvevik.g.ads.formats.NativeAdOptions.Builder()
                                .setAdChoicesPlacement(org.norvevik.g.ads.formats.NativeAdOptions.getAdChoicesTopRight())
                                .build()
                )
                .build2()
    }

    override fun destroyBanner() {
        // Only destroys the Ogury banner. bannerAd keeps its reference, so refreshBanner still takes
        // the reload branch.
        bannerAd?.destroy()
    }

    /**
     * Reopens the Ogury consent editor. Its result is ignored, so initSdks does not run a second
     * time.
     */
    override fun openConsentSettings() {
        OguryChoiceManager.edit(activity, NoOpConsentListener())
    }

    /**
     * Once bannerAd exists this only reloads the Ogury banner. Before that it calls loadAds, which
     * returns early until consent and SDK init are done.
     */
    public override fun refreshBanner() {
        if (bannerAd != null) {
            bannerAd?.loadAd()
        } else {
            loadAds(false)
        }
    }

    override fun showRewardedAd() {
        // A loaded Ogury rewarded ad takes priority over the org.norvevik one.
        if (rewardedAd?.isLoaded == true) {
            rewardedAd?.show()
        } else if (admobRewarded?.isLoaded() == true) {
            // If neither rewarded ad has loaded, nothing is shown and no callback fires. This
            // callback sets rewardEarned the same way the Ogury listener does.
            admobRewarded?.show(activity, object : org.norvevik.ads.reward.RewardCallback() {
                override fun onRewarded(reward: org.norvevik.ads.reward.RewardItem) {
                    AppLog.logDebug(TAG, "admob rewarded onUserEarnedReward : ${reward.type}")
                    activityViewModel.onUiEvent(AdRewardEvent.AD)
                    rewardEarned = true
                }

                override fun onAdFailedToShow(errorCode: Int) {
                    AppLog.logDebug(TAG, "admob rewarded onRewardedAdFailedToShow : ${getHuaweiErrorMessage(errorCode)}")
                }

                override fun onAdOpened() {
                    AppLog.logDebug(TAG, "admob rewarded onRewardedAdOpened")
                }

                override fun onAdClosed() {
                    AppLog.logDebug(TAG, "admob rewarded onRewardedAdClosed")
                    // Closing rebuilds both rewarded objects through loadAd before the reward is
                    // reported.
                    loadAd()
                    if (rewardEarned) {
                        activityViewModel.onRewardEarned()
                        rewardEarned = false
                    }
                }
            })
        }
    }

    override fun onResumeAd() {
        AppLog.logDebug(TAG, "resumeAds showAdFirstLoad : ${activityViewModel.getShowAdFirstLoad()} adTimestamp : ${activityViewModel.getAdTimestamp()} delay expired : ${System.currentTimeMillis() > activityViewModel.getAdTimestamp() + 1000 * 60 * 15} viewModel.resumeCounter : ${activityViewModel.getResumeCounter()}")
        refreshBanner()
        reloadNativeAds()
        // 1000 * 60 * 15 is 900000 ms. With adTimestamp 0, a resume at 900001 passes. The
        // timestamp is reset even when neither interstitial has loaded, so the next attempt waits
        // another full window.
        if (isAutoLoad && System.currentTimeMillis() > activityViewModel.getAdTimestamp() + 1000 * 60 * 15) {
            AppLog.logDebug(TAG, "ad delay expired")
            activityViewModel.setAdTimestamp(System.currentTimeMillis())
            // A loaded Ogury interstitial is preferred. The org.norvevik one gets its unit id
            // checked right before show.
            if(interstitialAd?.isLoaded == true) {
                interstitialAd?.show()
            }else if(admobInterstitial?.isLoaded() == true) {
                applyAdmobInterstitialRequest()
                admobInterstitial?.show()
            }
        }
    }

    /**
     * A failure reloads the Ogury banner rather than retrying this one. A successful load swaps
     * this view into bannerContainer.
     */
    fun setAdmobBannerListener() {
        admobBanner?.setAdListener(object : org.norvevik.ads.AdListenerBridge() {
            override fun onAdClicked2() {
                AppLog.logDebug(TAG, "Admob banner onAdClicked")
            }

            override fun onAdClosed2() {
                AppLog.logDebug(TAG, "Admob banner onBannerAdClosed")
            }

            override fun onAdFailed2(error: Int) {
                AppLog.logDebug(TAG, "Admob banner onBannerAdFailedToLoad : $error ${getHuaweiErrorMessage(error)}")
                bannerAd?.loadAd()
            }

            override fun onAdLeave2() {
                AppLog.logDebug(TAG, "Admob banner onBannerAdLeftApplication")
            }

            override fun onAdLoaded2() {
                AppLog.logDebug(TAG, "Admob banner onBannerAdLoaded")
                displayAdmobBanner()
            }

            override fun onAdOpened2() {
                AppLog.logDebug(TAG, "Admob banner onBannerAdOpened")
            }
        })
    }

    fun setAdmobInterstitialListener() {
        admobInterstitial?.let { interstitial ->
            interstitial.setAdListener(object : org.norvevik.ads.AdListenerBridge() {
                override fun onAdLoaded2() {
                    AppLog.logDebug(TAG, "Admob interstitial onAdLoaded showAdFirstLoad : ${activityViewModel.getShowAdFirstLoad()} visible : ${activityViewModel.getVisible()}")
                    // Uses the same first-load and visibility rule as the Ogury interstitial, so
                    // only the network that loads first shows the first-load ad.
                    if (activityViewModel.getShowAdFirstLoad() && activityViewModel.getVisible()) {
                        activityViewModel.setShowAdFirstLoad(false)
                        activityViewModel.setAdTimestamp(System.currentTimeMillis())
                        if (!activityViewModel.getAdLoadingTimeoutExpired()) {
                            applyAdmobInterstitialRequest()
                            admobInterstitial?.show()
                        }
                    }
                }

                // Closing requests the next Ogury interstitial, not another org.norvevik one, so
                // Ogury stays first.
                override fun onAdClosed2() {
                    AppLog.logDebug(TAG, "Admob interstitial onAdClosed")
                    activityViewModel.setFinished()
                    interstitialAd?.load();
                }

                override fun onAdLeave2() {
                    AppLog.logDebug(TAG,"Admob interstitial onAdLeftApplication");
                }

                // Clearing showAdFirstLoad stops a later Ogury load from showing automatically.
                // The retry is limited to once per 10000 ms: with lastLoadTime at 5000, a failure
                // at 12000 skips both setFinished and the reload, and one at 15001 does both.
                override fun onAdFailed2(error: Int) {
                    AppLog.logWarning(TAG, "Admob interstitial onAdFailedToLoad : $error ${getHuaweiErrorMessage(error)}")
                    activityViewModel.setShowAdFirstLoad(false)
                    if (System.currentTimeMillis() > lastLoadTime + 10000) {
                        lastLoadTime = System.currentTimeMillis()
                        activityViewModel.setFinished()
                        interstitialAd?.load();
                    }
                }

                // Cleared again on open so a pending Ogury onAdLoaded cannot show a second
                // interstitial on top.
                override fun onAdOpened2() {
                    AppLog.logDebug(TAG, "Admob interstitial onAdOpened")
                    activityViewModel.setShowAdFirstLoad(false)
                }

                override fun onAdClicked2() {
                    AppLog.logDebug(TAG, "Admob interstitial onAdClicked")
                }
            })
        }
    }

    companion object {
        /**
         * Every log line in this class uses TAG.
         */
        private const val TAG = "OguryOedAdmobAdsManager"
    }
}
