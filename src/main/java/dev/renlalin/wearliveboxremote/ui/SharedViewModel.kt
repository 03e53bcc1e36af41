/*
 * Holds the shared state of the remote-control UI and turns button clicks, hardware volume keys
 * and speech results into key commands sent over HTTP to the selected box. Settings live in
 * private fields mirrored into RemoteApplication.manager; init loads them once and each setter
 * writes both copies. Several MediatorLiveData merge subscription status, remote config, the
 * current fragment, native ads and EPG data into ad state, banner state and channel lists with ads
 * inserted, recomputing from the current value of every source whenever any one of them emits. A
 * UPnP scan fills the device list and can pick the selected device, whose host sets the base URL
 * of every later command. Billing, reward, interstitial and onboarding signals are passed to
 * observers through LiveData.
 */
package dev.renlalin.wearliveboxremote.ui

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.tooltip.OnboardingStep
import dev.renlalin.boxremote.Command as KeyCommand
import dev.renlalin.boxremote.billing.AugmentedSkuDetails
import dev.renlalin.boxremote.billing.BillingRepository
import dev.renlalin.boxremote.billing.PurchaseVerifier
import dev.renlalin.boxremote.billing.SubscriberStatus
import dev.renlalin.boxremote.command.Command
import dev.renlalin.boxremote.command.CommandType
import dev.renlalin.boxremote.epg.model.ChannelEpg
import dev.renlalin.boxremote.ads2.RemoteConfig
import dev.renlalin.boxremote.ui.AbstractSharedViewModel
import dev.renlalin.boxremote.ui.AdRewardEvent
import dev.renlalin.boxremote.utils.UiResult
import dev.renlalin.boxremote.utils.AppLog
import dev.renlalin.boxremote.utils.getMap
import dev.renlalin.boxremote.utils.haptic
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.config.Config
import dev.renlalin.wearliveboxremote.epg.EpgRepository
import dev.renlalin.wearliveboxremote.remote.RemoteControlApi
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import app.upnp.UPnPDeviceRepository as UpnpRepository
import dev.renlalin.wearliveboxremote.widget.ArrowsWidgetProvider
import dev.renlalin.wearliveboxremote.widget.FunctionsWidgetProvider
import dev.renlalin.wearliveboxremote.widget.NumpadWidgetProvider
import dev.renlalin.wearliveboxremote.widget.StackedWidgetProvider
import dev.renlalin.wearliveboxremote.widget.SubscriberStatusAlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.ArrayList
import java.util.Locale
import kotlin.math.min

/**
 * Builds on AbstractSharedViewModel and overrides its reward, UI event, speech and clearing hooks;
 * everything else here is its own state, exposed to the UI as LiveData or plain getters.
 */
class SharedViewModel(application: Application) : AbstractSharedViewModel(application) {

    /**
     * Billing repository from the shared factory; its skuDetails and purchase-update LiveData back
     * augmentedSkuDetails and subscriberStatus below, startBillingFlow opens its connections and
     * onCleared closes them.
     */
    private val billing = BillingRepository.factory.getRepository(application.applicationContext,
            PurchaseVerifier(SubscriberStatusAlarmReceiver.PLAY_PUBLIC_KEY, ""))
    /**
     * Assigned only in the connected branch of startUpnpScan; stopUpnpScan reads it, so it must
     * come after such a scan or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var upnpRepository: UpnpRepository

    /**
     * The cast requires the Application to be RemoteApplication; the EPG repository is taken from
     * it rather than created here.
     */
    private val channelRepository: EpgRepository = (application as RemoteApplication).epgRepository

    /**
     * The string fields below read resources during construction, so this lazy value is evaluated
     * while the object is still being built.
     */
    private val resourcesLazy by lazy {
        getApplication<RemoteApplication>().resources
    }
    val appVersion = "3.2.8"

    /**
     * Client and service cached for one host; both start null, so the first sendCommand always
     * builds them, and a later change of selected host makes sendCommand rebuild them.
     */
    private var retrofit: Retrofit? = null
    private var apiService: RemoteControlApi? = null
    private var lastRetrofitHost = ""
    /**
     * In-memory copies of RemoteApplication.manager settings, loaded by the setters in init so
     * later reads here never go back to the manager.
     */
    private var hapticFeedback = false
    private var carouselMode = false
    private var epgMode = true
    private var okBackFeedback = true
    /**
     * Persisted through manager.isScanAtStart by setAdsEnabled.
     */
    private var adsEnabled = true
    /**
     * Replaced in init by the manager's stored device; its host is the one sendCommand talks to.
     */
    private var selectedDeviceBacking: UPnPDevice = UPnPDevice()

    /**
     * Pairs the two string arrays through getMap; parseVoiceCommand searches the recognized text
     * for each key and sends the matching value as the key code. A null result becomes an empty
     * map, so no OTHER command can then be recognized.
     */
    private val voiceCommands: Map<String, String> = resourcesLazy.getMap(
            R.array.voice_commands, R.array.box_commands) ?: emptyMap()
    /**
     * Substrings marking a channel request; the text after the first matching one becomes the
     * channel argument.
     */
    private val channelPatterns: List<String> = resourcesLazy.getStringArray(R.array.channel_patterns).asList()
    /**
     * A parsed command whose arg equals this string replays the last session command instead of
     * running itself.
     */
    private val repeatLastCommand = resourcesLazy.getString(R.string.command_repeat_last_operation)
    private val interstitialVisible = MutableLiveData<Boolean>()
    private val rewardVisible = MutableLiveData<Boolean>()
    private val upnpDeviceLiveData = MutableLiveData<UPnPDevice>()
    /**
     * ONGOING at start-up and at each scan start, then DONE or ERROR when the scan ends or fails.
     */
    private val upnpScanState = MutableLiveData<ConnectionState>()

    private val upnpDevices = MutableLiveData<List<UPnPDevice>>()
    /**
     * First is the current fragment id, or -1 when unknown, and second is the entitled flag,
     * defaulting to false.
     */
    private val bannerState = MediatorLiveData<Pair<Int, Boolean>>()
    /**
     * First tells whether ads should be handled, second whether interstitials are shown.
     */
    private val adState = MediatorLiveData<Pair<Boolean, Boolean>>()
    private val channelEpgs: LiveData<List<ChannelEpg>?> = channelRepository.channelEpgs
    private val favoriteChannelEpgs: LiveData<List<ChannelEpg>?> = channelRepository.favoriteChannelEpgs
    /**
     * Channel list with native ads spliced in, or null while any required input is missing.
     */
    private val completeEpgList = MediatorLiveData<List<Any>?>()
    private val completeFavoriteList = MediatorLiveData<List<Any>?>()
    private val augmentedSkuDetails = billing.skuDetailsLiveData
    private val subscriberStatus = billing.purchaseUpdatesLiveData
    /**
     * True after a reward is earned, back to false through clearWidgetUnlocked.
     */
    private val widgetUnlocked = MutableLiveData<Boolean>()
    /**
     * Set by onFragmentSelected; it feeds bannerState.
     */
    val currentFragmentId = MutableLiveData<Int>()

    /**
     * The migration config that MainActivity and the splash observe.
     */
    val config = MutableLiveData<Config>()


    /**
     * Each setter reads the stored manager value and writes it back unchanged, which fills the
     * in-memory copy; setSelectedDevice also posts the device to its LiveData.
     */
    init {
        setHapticFeedback(RemoteApplication.manager.isVibrator)
        setCarouselMode(RemoteApplication.manager.isRemoteModeCarousel)
        setEpgMode(RemoteApplication.manager.isEpgModeList)
        setOkBackFeedback(RemoteApplication.manager.isOkBackFeedback)
        setAdsEnabled(RemoteApplication.manager.isScanAtStart)
        setSelectedDevice(RemoteApplication.manager.tvDecoder)

        //update start number
        var startNumber = RemoteApplication.manager.appStartNumber
        // Counts starts from an unset -1 as well: -1 becomes 0 and then 1, 0 becomes 1, and 5
        // becomes 6.
        if (startNumber == -1L) {
            startNumber++
        }
        startNumber++
        AppLog.logDebug("SharedViewModel", "appStartNumber=$startNumber")
        RemoteApplication.manager.appStartNumber = startNumber

        // the purchase changed or the server config was refreshed
        adState.addSource(subscriberStatus) {
            // Both sources run the same computation over the latest values of both, so the pair
            // stays consistent whichever one changed; postValue delivers it on the main thread
            // later.
            val shouldHandleAds: Pair<Boolean, Boolean> = computeAdState(subscriberStatus, getRemoteConfig())
            adState.postValue(shouldHandleAds)
        }
        adState.addSource(getRemoteConfig()) {
            val shouldHandleAds: Pair<Boolean, Boolean> = computeAdState(subscriberStatus, getRemoteConfig())
            adState.postValue(shouldHandleAds)
        }

        // Observed through the process lifecycle rather than a screen, so every config delivery,
        // including the first, runs the channel version check.
        getRemoteConfig().observe(ProcessLifecycleOwner.get()) { data: RemoteConfig ->
            // refresh channels if needed
            val channelsVersion = data.channelsVersion
            AppLog.logDebug("SharedViewModel", "channelsVersion = $channelsVersion")
            refreshChannelsIfNeeded(channelsVersion)
        }

        // update banner ads depending on user's account and current fragment
        bannerState.addSource(subscriberStatus) {
            // Recomputed from both inputs whenever either changes, so a fragment switch and a
            // subscription change give the same result.
            val bannerVisibility: Pair<Int, Boolean> = computeBannerState(subscriberStatus, currentFragmentId)
            bannerState.postValue(bannerVisibility)
        }
        bannerState.addSource(currentFragmentId) {
            val bannerVisibility: Pair<Int, Boolean> = computeBannerState(subscriberStatus, currentFragmentId)
            bannerState.postValue(bannerVisibility)
        }

        // generate list with EPG and native ads in it

        //we generate the list when EPG or native ads have been updated
        completeEpgList.addSource(getNativeAds()) {
            // Every input read by computeCompleteEpgList is registered as a source, so the list is
            // rebuilt when any of them arrives; favorites matter because the computation waits for
            // them to be non-null.
            completeEpgList.postValue(computeCompleteEpgList())
        }
        completeEpgList.addSource(channelEpgs) {
            completeEpgList.postValue(computeCompleteEpgList())
        }
        completeEpgList.addSource(favoriteChannelEpgs) {
            completeEpgList.postValue(computeCompleteEpgList())
        }
        completeEpgList.addSource(getRemoteConfig()) {
            completeEpgList.postValue(computeCompleteEpgList())
        }
        completeEpgList.addSource(subscriberStatus) {
            completeEpgList.postValue(computeCompleteEpgList())
        }

        //same but for favorites
        completeFavoriteList.addSource(getNativeAds()) {
            // The favorite list does not read the full channel list, so that list is not a source
            // here.
            completeFavoriteList.postValue(computeCompleteFavoriteList())
        }
        completeFavoriteList.addSource(favoriteChannelEpgs) {
            completeFavoriteList.postValue(computeCompleteFavoriteList())
        }
        completeFavoriteList.addSource(getRemoteConfig()) {
            completeFavoriteList.postValue(computeCompleteFavoriteList())
        }
        completeFavoriteList.addSource(subscriberStatus) {
            completeFavoriteList.postValue(computeCompleteFavoriteList())
        }

        // Marks a scan as ongoing before any scan is started; the EPG check runs in its own
        // coroutine, so init does not wait for it.
        upnpScanState.postValue(ConnectionState.ONGOING)
        refreshEpgIfNeeded()
    }

    /**
     * Reads adMode from the passed config and showInterstitial from getRemoteConfig(); with no
     * config, adMode is -1 and showInterstitial defaults to true. Example: adMode 2 and a status
     * with entitled false give (true, showInterstitial); a null status or no config gives false
     * first.
     */
    private fun computeAdState(data: LiveData<SubscriberStatus>, data1: LiveData<RemoteConfig>): Pair<Boolean, Boolean> {
        val subscriberStatus: SubscriberStatus? = data.value
        var adMode: Int = data1.value?.adMode ?: -1
        val showInterstitial: Boolean = getRemoteConfig().value?.let {
            it.showInterstitial
        } ?: true

        subscriberStatus?.let {
            // Side effect on each recompute: the manager's isShow tracks entitlement whenever a
            // status is known.
            RemoteApplication.manager.isShow = it.entitled
        }

        AppLog.logDebug("SharedViewModel", "shouldHandleAds subscriberStatus=$subscriberStatus adMode=$adMode showInterstitial=$showInterstitial")

        // no ads when the user is subscriber
        // or when we don't know what to do with ads
        val shouldHandleAds = adMode != -1 && subscriberStatus != null && !subscriberStatus.entitled

        return Pair(shouldHandleAds, showInterstitial)
    }

    /**
     * Makes no visibility decision; observers derive it from the fragment id and entitlement in
     * the pair.
     */
    private fun computeBannerState(data: LiveData<SubscriberStatus>, data1: LiveData<Int>): Pair<Int, Boolean> {
        val subscriber: Boolean = data.value?.entitled ?: false
        val currentFragmentId = data1.value ?: -1

        AppLog.logDebug("SharedViewModel", "computeBannerVisibility subscriberStatus=$subscriber currentFragmentId=$currentFragmentId")

        return Pair(currentFragmentId, subscriber)
    }

    /**
     * Returns null until the channel list is non-empty and favorites, config and status have all
     * arrived; an empty favorites list still counts as arrived.
     */
    private fun computeCompleteEpgList(): List<Any>? {
        val channelsEpg = channelEpgs.value
        val favoriteChannelEpg = favoriteChannelEpgs.value
        val nativeAds = getNativeAds().value
        val remoteConfig = getRemoteConfig().value
        val subscriber = subscriberStatus.value

        AppLog.logDebug("SharedViewModel",
                "computeCompleteEpgList " +
                        "channelsEpg : ${channelsEpg?.size}" +
                        " favoriteChannelEpg : ${favoriteChannelEpg?.size}" +
                        " nativeAds : ${nativeAds?.size}" +
                        " remoteConfig : $remoteConfig" +
                        " subscriber : ${subscriber?.entitled}")

        if (channelsEpg == null || channelsEpg.isEmpty() || favoriteChannelEpg == null || remoteConfig == null || subscriber == null) {
            return null
        } else {
            // EPG channel list
            val result = ArrayList<Any>(channelsEpg)
            if (!subscriber.entitled && nativeAds != null && nativeAds.isNotEmpty()) {
                val adsEvery = remoteConfig.adsEvery
                var adsStartPosition = remoteConfig.adsStartPosition

                for (nativeAd in nativeAds) {
                    // Each index refers to the list as it grows. With adsStartPosition 3 and
                    // adsEvery 5, ad A goes to index 3 and ad B to index 8, leaving c0 c1 c2 A c3
                    // c4 c5 c6 B, so four channels sit between ads.
                    result.add(adsStartPosition, nativeAd)

                    adsStartPosition += adsEvery
                }
            }
            return result
        }
    }

    /**
     * Unlike the full list, this one needs a non-empty favorites list and does not need the full
     * channel list.
     */
    private fun computeCompleteFavoriteList(): List<Any>? {
        val favoriteChannelEpg = favoriteChannelEpgs.value
        val nativeAds = getNativeAds().value
        val remoteConfig = getRemoteConfig().value
        val subscriber = subscriberStatus.value

        AppLog.logDebug("SharedViewModel", "computeCompleteFavoriteList" +
                " favoriteChannelEpg : ${favoriteChannelEpg?.size}" +
                " nativeAds : ${nativeAds?.size}" +
                " remoteConfig : $remoteConfig" +
                " subscriber : ${subscriber?.entitled}")

        if (favoriteChannelEpg == null || favoriteChannelEpg.isEmpty() || remoteConfig == null || subscriber == null) {
            return null
        } else {
            // Favorites channel list
            val result = ArrayList<Any>(favoriteChannelEpg)

            var favoriteAdsStartPosition = remoteConfig.favoriteAdsStartPosition

            //insert ads every configured emplacement
            if (!subscriber.entitled && nativeAds != null && nativeAds.isNotEmpty()) {
                // Ads are added only when the favorites list is at least as long as the configured
                // start position.
                if (favoriteChannelEpg.size >= favoriteAdsStartPosition) {
                    val favoriteAdsEvery = remoteConfig.favoriteAdsEvery
                    // Caps the count at one ad per favoriteAdsEvery entries plus one. Example: 7
                    // favorites, start 2, every 3 and 5 ads give min(5, 7 / 3 + 1) = 3 ads at
                    // indexes 2, 5 and 8, leaving f0 f1 A f2 f3 B f4 f5 C f6.
                    val adsToInsert = min(nativeAds.size, favoriteChannelEpg.size / favoriteAdsEvery + 1)
                    for (i in 0 until adsToInsert) {
                        val ad = nativeAds[i]
                        result.add(favoriteAdsStartPosition, ad)

                        favoriteAdsStartPosition += favoriteAdsEvery
                    }
                }
            }
            return result
        }
    }

    val bannerStateLiveData: LiveData<Pair<Int, Boolean>>
        get() = bannerState

    fun getCompleteEpgListLiveData(): LiveData<List<Any>?> {
        return completeEpgList
    }

    val completeFavoriteListLiveData: LiveData<List<Any>?>
        get() = completeFavoriteList

    val adStateLiveData: LiveData<Pair<Boolean, Boolean>>
        get() = adState

    /**
     * Private because only onFragmentSelected and init change the display modes.
     */
    private fun setCarouselMode(carouselMode: Boolean) {
        this.carouselMode = carouselMode
        RemoteApplication.manager.isRemoteModeCarousel = carouselMode
    }

    private fun setEpgMode(epgMode: Boolean) {
        this.epgMode = epgMode
        RemoteApplication.manager.isEpgModeList = epgMode
    }

    fun setHapticFeedback(hapticFeedback: Boolean) {
        this.hapticFeedback = hapticFeedback
        RemoteApplication.manager.isVibrator = hapticFeedback
    }

    fun setOkBackFeedback(okBackFeedback: Boolean) {
        this.okBackFeedback = okBackFeedback
        RemoteApplication.manager.isOkBackFeedback = okBackFeedback
    }

    fun setAdsEnabled(adsEnabled: Boolean) {
        this.adsEnabled = adsEnabled
        RemoteApplication.manager.isScanAtStart = adsEnabled
    }

    /**
     * Updates the in-memory and stored device at once, so the next sendCommand uses the new host;
     * postValue delivers the LiveData update later on the main thread.
     */
    fun setSelectedDevice(selectedDevice: UPnPDevice) {
        this.selectedDeviceBacking = selectedDevice
        RemoteApplication.manager.tvDecoder = selectedDevice
        upnpDeviceLiveData.postValue(selectedDeviceBacking)
    }

    fun isCarouselModeEnabled(): Boolean {
        return carouselMode
    }

    fun isEpgMode(): Boolean {
        return epgMode
    }

    fun isAdsEnabled(): Boolean {
        return adsEnabled
    }

    fun isHapticFeedback(): Boolean {
        return hapticFeedback
    }

    fun isOkBackFeedback(): Boolean {
        return okBackFeedback
    }

    val favoriteChannelEpgsLiveData: LiveData<List<ChannelEpg>?>
        get() = favoriteChannelEpgs

    /**
     * For each of the four widget providers, broadcasts ACTION_APPWIDGET_UPDATE with that
     * provider's ids under its own extra key. Nothing is sent for a provider with no widgets
     * placed, and setPackage keeps the broadcast inside this app.
     */
    private fun updateWidgets(context: Context) {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)

        // START Update the Stacked Widget
        var ids: IntArray = appWidgetManager.getAppWidgetIds(ComponentName(context, StackedWidgetProvider::class.java))
        if (ids.isNotEmpty()) {
            val intent = Intent().setPackage(context.packageName)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra("StackedWidgetProviderWidgetIds", ids)
            context.sendBroadcast(intent)
        }
        // END Update the Stacked Widget

        // START Update the Arrows Widget
        ids = appWidgetManager.getAppWidgetIds(ComponentName(context, ArrowsWidgetProvider::class.java))
        if (ids.isNotEmpty()) {
            val intent = Intent().setPackage(context.packageName)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra("ArrowsWidgetProviderWidgetIds", ids)
            context.sendBroadcast(intent)
        }
        // END Update the Arrows Widget

        // START Update the Functions Widget
        ids = appWidgetManager.getAppWidgetIds(ComponentName(context, FunctionsWidgetProvider::class.java))
        if (ids.isNotEmpty()) {
            val intent = Intent().setPackage(context.packageName)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra("FunctionsWidgetProviderWidgetIds", ids)
            context.sendBroadcast(intent)
        }
        // END Update the Functions Widget

        // START Update the Numpad Widget
        ids = appWidgetManager.getAppWidgetIds(ComponentName(context, NumpadWidgetProvider::class.java))
        if (ids.isNotEmpty()) {
            val intent = Intent().setPackage(context.packageName)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra("NumpadWidgetProviderWidgetIds", ids)
            context.sendBroadcast(intent)
        }
        // END Update the Numpad Widget
    }

    /**
     * Only raises the unlock flag; clearWidgetUnlocked lowers it once handled.
     */
    override fun onRewardEarned() {
        widgetUnlocked.postValue(true)
    }

    val widgetUnlockedLiveData: LiveData<Boolean>
        get() = widgetUnlocked

    fun startBillingFlow(activity: Activity) {
        billing.startDataSourceConnections(activity)
    }

    fun launchPurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        billing.launchBillingFlow(activity, augmentedSkuDetails)
    }

    /**
     * Stores the current time as the manager's startTime, refreshes every placed widget and logs
     * an event named "rewardUser" followed by the enum constant's name.
     */
    override fun onUiEvent(rewardType: AdRewardEvent) {
        RemoteApplication.manager.startTime = System.currentTimeMillis()
        val appContext: Application = getApplication()
        updateWidgets(appContext)
        logEvent("rewardUser" + rewardType.name)
    }

    val rewardLiveData: LiveData<Boolean>
        get() = rewardVisible

    /**
     * Logged before posting, so the event is recorded even if no observer shows anything;
     * hideReward resets the flag.
     */
    fun showReward() {
        logEvent("showReward")
        rewardVisible.postValue(true)
    }

    /**
     * The push-message dialog's confirm button: the answer is reported as an analytics event.
     */
    fun confirmCloudMessage() {
        logEvent("confirmCloudMessage")
    }

    fun showInterstitialAd() {
        interstitialVisible.postValue(true)
    }

    val interstitialLiveData: LiveData<Boolean>
        get() = interstitialVisible

    /**
     * Only the first entry is used; a null list is ignored.
     */
    override fun onSpeechResults(results: ArrayList<String>?) {
        AppLog.logDebug("SharedViewModel", "onVoiceRecognitionResults: $results")
        results?.let {
            handleVoiceRecognition(it[0])
        }
    }

    override fun handleSpeechCommands(commandStrings: List<String>) {
        // Every spoken command is sent as a short press (mode 0), one after another with the 200
        // ms gap of sendCommandsAsync.
        val commands = commandStrings.map { KeyCommand(it, 0) }
        sendCommandsAsync(commands)
    }

    /**
     * A recognized command becomes the session command for a later replay. A replay request with
     * no saved command posts an error and returns before setSession, so the session stays empty;
     * an unrecognized phrase clears the session.
     */
    private fun handleVoiceRecognition(text: String) {
        AppLog.logDebug("SharedViewModel", "handleVoiceReco " + text)
        var command: Command? = parseVoiceCommand(text)
        if (command != null) {
            if (command.arg == repeatLastCommand && getSession() != null) {
                command = getSession()!!
            } else if (command.arg == repeatLastCommand && getSession() == null) {
                getMutableResultEvents().postValue(UiResult.ErrorResult(resourcesLazy.getString(R.string.voice_reco_unknwon_previous_command)))
                return
            }

            setSession(command)
            executeVoiceRecoCommand(command)
        } else {
            setSession(null) //reset last command
            getMutableResultEvents().postValue(UiResult.ErrorResult(resourcesLazy.getString(R.string.voice_reco_unknwon_command)))
        }
    }

    /**
     * Digit-only channel arguments are sent as channel numbers; any other text is looked up as a
     * channel name in a coroutine, and when no channel matches nothing is posted at all. OTHER
     * commands post a success message and then send their key code.
     */
    private fun executeVoiceRecoCommand(command: Command) {
        when (command.type) {
            CommandType.CHANNEL -> {
                val channelOrCommand = command.arg
                AppLog.logDebug("SharedViewModel", "treat channel $channelOrCommand")
                if (TextUtils.isDigitsOnly(channelOrCommand)) {
                    AppLog.logDebug("SharedViewModel", "it is a channel number, switch to it : $channelOrCommand")
                    getMutableResultEvents().postValue(UiResult.SuccessResult(resourcesLazy.getString(R.string.voice_reco_switching_to_channel_number, channelOrCommand)))
                    handleChannelNumber(channelOrCommand.toInt())
                } else {
                    AppLog.logDebug("SharedViewModel", "it is not a channel number, maybe a channel name?")
                    viewModelScope.launch {
                        channelRepository.getChannel(channelOrCommand)?.let { favorite ->
                            AppLog.logDebug("SharedViewModel", "it is a channel name! switch to it : $favorite")
                            getMutableResultEvents().postValue(UiResult.SuccessResult(resourcesLazy.getString(R.string.voice_reco_switching_to_channel, channelOrCommand)))
                            handleChannel(favorite)
                        }
                    }
                }
            }

            CommandType.OTHER -> {
                getMutableResultEvents().postValue(UiResult.SuccessResult(resourcesLazy.getString(R.string.voice_reco_send_command)))
                handleSpeechCommands(listOf(command.arg))
            }

            else -> {}
        }
    }

    /**
     * Lowercases with the default locale, and contains is case-sensitive, so patterns and keys
     * only match if stored in lower case. Channel patterns are checked first, in array order, and
     * win over commands; example: pattern "abc" and text "abc 12" give a CHANNEL command with arg
     * "12". Commands use the first key met while iterating the map.
     */
    private fun parseVoiceCommand(text: String): Command? {
        val recognized = text.lowercase(Locale.getDefault())
        channelPatterns.forEach { pattern ->
            if (recognized.contains(pattern)) {
                AppLog.logDebug("SharedViewModel", "channel command type $recognized")
                return Command(CommandType.CHANNEL, recognized.substringAfter(pattern).trim())
            }
        }

        // does our recognized text contains one of the key (valid command)
        voiceCommands.forEach { (key, code) ->
            if (recognized.contains(key)) {
                AppLog.logDebug("SharedViewModel", "send command $code")
                return Command(CommandType.OTHER, code)
            }
        }

        return null
    }

    /**
     * Forwards to the application's event logger; it is public so other screens can log through
     * this model.
     */
    fun logEvent(eventName: String) {
        getApplication<RemoteApplication>().logEvent(eventName)
    }

    /**
     * An empty channel table is refilled whatever the version; otherwise a refresh happens only
     * when the remote version is higher than the stored one. Example: stored 3 and remote 4
     * refresh, remote 3 does nothing.
     */
    private fun refreshChannelsIfNeeded(remoteVersion: Int) {
        viewModelScope.launch {
            val databaseChannels = channelRepository.getChannelCount()
            AppLog.logDebug("SharedViewModel", "database channels count=$databaseChannels")
            if (databaseChannels == 0) { //database is empty
                channelRepository.refreshChannels(remoteVersion)
            } else {
                val currentChannelsVersion = RemoteApplication.manager.channelsVersion
                AppLog.logDebug("SharedViewModel", "refreshChannelsIfNeeded currentChannelsVersion = $currentChannelsVersion, " +
                        "remoteChannelsVersion = $remoteVersion")
                if (remoteVersion > currentChannelsVersion) {
                    AppLog.logDebug("SharedViewModel", "channels data is too old : $currentChannelsVersion should be : $remoteVersion")
                    channelRepository.refreshChannels(remoteVersion)
                }
            }
        }
    }

    /**
     * An empty EPG table triggers a reload. Otherwise the table is reloaded only when a current
     * entry exists and its stop time, compared with the epoch milliseconds of currentTimeMillis,
     * has already passed; no current entry means no reload.
     */
    private fun refreshEpgIfNeeded() {
        viewModelScope.launch {
            val databaseEpg = channelRepository.getEpgCount()
            AppLog.logDebug("SharedViewModel", "database epg count=$databaseEpg")
            if (databaseEpg == 0) { //database is empty
                channelRepository.reload()
            } else {
                val mostRecentEpg = channelRepository.getCurrentEpg()
                AppLog.logDebug("SharedViewModel", "mostRecentEpg = $mostRecentEpg")
                if (mostRecentEpg != null && mostRecentEpg.stop < System.currentTimeMillis()) {
                    AppLog.logDebug("SharedViewModel", "mostRecentEpg is too old, refresh EPG")
                    channelRepository.reload()
                }
            }
        }
    }

    fun getAugmentedSkuLiveData(): LiveData<List<AugmentedSkuDetails>> {
        return augmentedSkuDetails
    }

    val subscriberStatusLiveData: LiveData<SubscriberStatus>
        get() = subscriberStatus

    /**
     * Passes the activity result straight to the billing repository.
     */
    fun handleBillingResult(data: Intent) {
        billing.handleActivityResult(data)
    }

    /**
     * currentFragmentId feeds the banner state. The four listed destinations also persist
     * carouselMode or epgMode through the setters.
     */
    fun onFragmentSelected(destinationId: Int) {
        // Uses setValue, so this must be called on the main thread; the new id reaches bannerState
        // before the mode setters run.
        currentFragmentId.value = destinationId
        when (destinationId) {
            R.id.carouselFragment -> setCarouselMode(true)
            R.id.stackedFragment -> setCarouselMode(false)
            R.id.epgFragment -> setEpgMode(true)
            R.id.favoritesFragment -> setEpgMode(false)
            else -> {}
        }
    }

    /**
     * Volume keys are consumed on both down and up so the system volume does not change, but only
     * ACTION_DOWN sends a short press; auto-repeat events while a key is held are ACTION_DOWN too,
     * so each sends another press. A null event or any other key returns false.
     */
    fun handleKeyEvent(keyEvent: KeyEvent?): Boolean {
        if (keyEvent != null) {
            val action = keyEvent.action
            val keyCode: Int = keyEvent.keyCode
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    if (action == KeyEvent.ACTION_DOWN) {
                        // Treat it like a press on the button
                        val command: String = resourcesLazy.getString(R.string.command_vol_up)
                        sendKeyCommand(command, false)
                    }
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (action == KeyEvent.ACTION_DOWN) {
                        // Treat it like a press on the button
                        val command: String = resourcesLazy.getString(R.string.command_vol_down)
                        sendKeyCommand(command, false)
                    }
                    return true
                }
                else -> {
                }
            }
        }
        return false
    }

    val upnpDevicesLiveData: LiveData<List<UPnPDevice>>
        get() = upnpDevices

    val upnpScanStateLiveData: LiveData<ConnectionState>
        get() = upnpScanState

    private val onboardingStep = MutableLiveData<OnboardingStep?>()

    fun onboardingStep(): LiveData<OnboardingStep?> = onboardingStep

    /**
     * Hands the step to the observing onboarding host, then clears it, so that an onboarding
     * started again later is not moved by a step of the earlier one.
     */
    fun setOnboardingStep(step: OnboardingStep) {
        // Two synchronous setValue calls, so active observers see the step and then null, while an
        // observer that becomes active later only receives null. Must run on the main thread.
        onboardingStep.value = step
        onboardingStep.value = null
    }

    /**
     * Without a connection it only asks the UI to listen and reports ERROR. Otherwise a new
     * repository is built with 5000 for fast scans or 10000 for full ones, and its device flow is
     * collected on the IO dispatcher.
     */
    fun startUpnpScan(fastScan: Boolean) {
        upnpScanState.postValue(ConnectionState.ONGOING)

        if (!getConnected()) {
            getMutableListening().postValue(true)
            upnpScanState.postValue(ConnectionState.ERROR)
        } else {
            upnpRepository = UpnpRepository(if (fastScan) 5000 else 10000)
            val devices = ArrayList<UPnPDevice>()
            viewModelScope.launch(Dispatchers.IO) {
                upnpRepository.devicesFlow.onEach { device: UPnPDevice ->
                    if (device.host != "0.0.0.0") {
                        if (!devices.contains(device)) {
                            AppLog.logDebug("SharedViewModel", device.toString())
                            devices.add(device)
                        }
                        if (!fastScan) {
                            // Only full scans pick a device automatically; each device whose
                            // friendlyName contains "codeur" is selected on the main thread, so
                            // the last such device found stays selected.
                            if (device.friendlyName.contains("codeur")) {
                                viewModelScope.launch(Dispatchers.Main) {
                                    setSelectedDevice(device)
                                }
                            }
                        }
                    }
                }.onCompletion {
                    upnpRepository.stop()
                    viewModelScope.launch(Dispatchers.Main) {
                        if (devices.isNotEmpty()) {
                            upnpScanState.postValue(ConnectionState.DONE)
                            devices.sort()
                            upnpDevices.postValue(devices)
                        } else {
                            upnpScanState.postValue(ConnectionState.ERROR)
                        }
                    }
                }.collect()
            }
        }
    }

    fun stopUpnpScan() {
        // Reports DONE at once, without waiting for the collector's completion handler.
        upnpRepository.stop()
        upnpScanState.postValue(ConnectionState.DONE)
    }

    /**
     * Adding saves the channel's favorite record, while removing deletes by channel name.
     */
    fun treatFavorite(channel: ChannelEpg, isFavorite: Boolean) {
        viewModelScope.launch {
            if (isFavorite) {
                channelRepository.saveFavorite(channel.favorite)
            } else {
                channelRepository.deleteFavorite(channel.name)
            }
        }
    }

    /**
     * Only logs the outcome, at warning level even for a success; nothing is retried or reported
     * to the UI.
     */
    class SendCommandCallback : Callback<Void> {
        /**
         * Invoked for a received HTTP response.
         */
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            AppLog.logWarning("SharedViewModel",
                    "onResponse code=" + response.code() + " message=" + response.message() + " raw=" + response.raw())
        }

        /**
         * Invoked when the request could not be executed.
         */
        override fun onFailure(call: Call<Void>, t: Throwable) {
            AppLog.logWarning("SharedViewModel", "onFailure message=" + t.message)
        }
    }


    // Retrofit
    suspend fun sendCommand(command: KeyCommand) {
        AppLog.logDebug("SharedViewModel", "send command : $command")

        if (retrofit == null || apiService == null || lastRetrofitHost != selectedDeviceBacking.host) {
            AppLog.logDebug("SharedViewModel", "create a new retrofit for ${selectedDeviceBacking.host}")
            lastRetrofitHost = selectedDeviceBacking.host
            retrofit = Retrofit.Builder()
                .baseUrl("http://$lastRetrofitHost:8080/")
                .build()
            apiService = retrofit!!.create(RemoteControlApi::class.java)
        }

        val call: Call<Void> = apiService!!.sendKey(command.key, command.mode)
        val request: Request = call.request()
        AppLog.logDebug("SharedViewModel", "url = " + request.url)
        call.enqueue(SendCommandCallback())
    }

    /**
     * Without a connection nothing is sent and the UI is asked to listen. A long press is mode 1
     * followed by mode 2 for the same key; a short press is a single mode 0.
     */
    fun sendKeyCommand(command: String, longPress: Boolean) {
        if (!getConnected()) {
            getMutableListening().postValue(true)
        } else {
            if (longPress) {
                val commandLongPressBegin = KeyCommand(command, 1)
                val commandLongPressEnd = KeyCommand(command, 2)
                sendCommandsAsync(listOf(commandLongPressBegin, commandLongPressEnd))
            } else {
                val commandShortPress = KeyCommand(command, 0)
                sendCommandsAsync(listOf(commandShortPress))
            }
        }
    }

    /**
     * Sends one call's commands in order with 200 ms after each, including the last; separate
     * calls run in separate coroutines and are not ordered against each other.
     */
    private fun sendCommandsAsync(commands: List<KeyCommand>) {
        viewModelScope.launch(Dispatchers.Default) {
            for (command in commands) {
                sendCommand(command)
                delay(200)
            }
        }
    }

    /**
     * Returning true consumes the long click, so the view does not also fire its normal click.
     */
    fun onCommandLongClick(view: View, command: String): Boolean {
        sendKeyCommand(command, true)
        if (hapticFeedback) {
            view.haptic()
        }
        return true
    }

    /**
     * With okBackFeedback on, OK and Back clicks are sent as a long press pair (mode 1 then mode
     * 2); every other command is a short press.
     */
    fun onCommandClick(view: View, command: String) {
        sendKeyCommand(command,
                okBackFeedback && (command == resourcesLazy.getString(R.string.command_ok) ||
                        command == resourcesLazy.getString(R.string.command_back)))
        if (hapticFeedback) {
            view.haptic()
        }
    }

    fun hideReward() {
        rewardVisible.postValue(false)
    }

    fun hideInterstitial() {
        interstitialVisible.postValue(false)
    }

    fun clearWidgetUnlocked() {
        widgetUnlocked.postValue(false)
    }

    fun getSelectedDevice() = selectedDeviceBacking

    val selectedDeviceLiveData: LiveData<UPnPDevice>
        get() = upnpDeviceLiveData

    /**
     * Closes the billing connections opened by startBillingFlow.
     */
    override fun onCleared() {
        super.onCleared()
        AppLog.logDebug("SharedViewModel", "onCleared")
        billing.endDataSourceConnections()
    }

}
