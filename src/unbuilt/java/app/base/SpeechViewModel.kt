/*
 * Wraps the platform SpeechRecognizer for a screen, exposes UI state through LiveData fields,
 * switches Firebase topic subscriptions and turns channels into command strings for subclasses.
 * initRecognizer must run first: it creates the recognizer, whose LiveData observer builds a
 * RecognitionListener and publishes it through getRecognitionListener rather than registering it
 * on the recognizer here. startSpeech then listens, and listener callbacks feed isListening,
 * speechResult and speechResults, with final results also passed to the subclass hook
 * onSpeechResults. Subclasses supply ad loading, content refresh, the screen name and openStreams,
 * which receives every command list built here.
 */
package app.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dev.renlalin.boxremote.R
import dev.renlalin.database_lib.epg.model.Channel
import dev.renlalin.database_lib.epg.model.ChannelEpg
import app.core.AbstractRemoteApplication
import app.session.SessionStore
import app.config.RemoteConfig
import app.command.Command
import app.ui.Result
import app.ui.getCommandStrings
import java.util.Locale

/** Base ViewModel providing speech recognition, Firebase topic subscription and channel commands. */
abstract class SpeechViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Owned by subclasses, which read and write it only through the protected setNativeAd and
     * getNativeAd.
     */
    private var nativeAd: Command? = null
    /**
     * Plain mirror of the speechEnabled LiveData; setSpeechEnabled updates both so synchronous
     * reads and observers agree.
     */
    private var speechActive = false
    private var adsEnabled = false
    private var adShownTime = 0L
    private var adIndex = 0
    private var nativeAdsEnabled = false
    private var voiceEnabled = true
    /**
     * Starting at -1 lets the first onResults pass the one-second gate, since any real clock
     * exceeds -1 + 1000 = 999.
     */
    private var lastResultTime: Long = -1

    private val sessionStore = SessionStore()

    private val loadingState = MutableLiveData<Boolean>()
    private val speechEnabled = MutableLiveData<Boolean>()
    private val progressVisible = MutableLiveData<Boolean>()
    private val dialogShown = MutableLiveData<Boolean>()
    private val hintVisible = MutableLiveData<Boolean>()
    private val speechResult = MutableLiveData<Result>()
    private val adCount = MutableLiveData<Int>()
    private val isListening = MutableLiveData<Boolean>()
    private val speechRecognizer = MutableLiveData<SpeechRecognizer>()
    private val speechResults = MutableLiveData<ArrayList<String>>()
    private val recognitionListener = MutableLiveData<RecognitionListener>()
    private val recognizerReady = MutableLiveData<Boolean>()
    private val nativeAds = MutableLiveData<List<Any>>()
    /**
     * Kept in a field so removeObserver receives the same instance that observe registered; a
     * fresh Observer built on each call would never match.
     */
    private val recognizerObserver = Observer(::onRecognizerReady)

    private var showHints = true
    /**
     * Milliseconds, so the default is 20 seconds; the value is only stored and returned here.
     */
    private var timeoutMillis = 20_000
    private val adConfig: LiveData<RemoteConfig>

    //region Lifecycle

    init {
        // The store must be initialised before its config LiveData is requested, and adConfig,
        // being a val, has to be assigned in this block.
        sessionStore.init()
        adConfig = sessionStore.getRemoteConfigLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        // The observer is tied to ProcessLifecycleOwner, which outlives this ViewModel, so it must
        // be removed here or it keeps referencing a cleared instance.
        speechRecognizer.removeObserver(recognizerObserver)
        viewModelScope.coroutineContext.cancel()
    }
    //endregion

    //region Initialization helper

    /** Observes the recognizer and creates one if none exists yet. */
    fun initRecognizer() {
        // Removing before re-adding gives LiveData a new registration, which can deliver the
        // current recognizer again and rebuild the listener.
        speechRecognizer.removeObserver(recognizerObserver)
        speechRecognizer.observe(ProcessLifecycleOwner.get(), recognizerObserver)
        // An existing recognizer is reused; only a null one is replaced, and that assignment
        // triggers onRecognizerReady. LiveData.setValue requires the main thread, so this method
        // and every setter here must be called from it.
        if (speechRecognizer.value == null) {
            speechRecognizer.value = SpeechRecognizer.createSpeechRecognizer(getApplication())
        }
        // Set to true even when the recognizer already existed; clearRecognizerReady is the only
        // path back to false.
        recognizerReady.value = true
    }

    /** Set the state of whether speech is active. */
    fun setSpeechEnabled(isEnabled: Boolean) {
        speechActive = isEnabled
        speechEnabled.value = isEnabled
    }

    //endregion

    //region Accessors

    fun isVoiceEnabled(): Boolean = voiceEnabled
    fun isShowHints(): Boolean = showHints
    fun getSpeechResult(): LiveData<Result> = speechResult
    fun getSpeechResults(): LiveData<ArrayList<String>> = speechResults
    fun getSpeechRecognizer(): LiveData<SpeechRecognizer> = speechRecognizer
    fun isListening(): LiveData<Boolean> = isListening
    fun getProgressVisible(): LiveData<Boolean> = progressVisible
    fun isNativeAdsEnabled(): Boolean = nativeAdsEnabled
    fun isSpeechActive(): Boolean = speechActive
    fun getSpeechEnabled(): LiveData<Boolean> = speechEnabled
    fun getLoading(): LiveData<Boolean> = loadingState
    /**
     * Returns the same adCount instance as getAdCountData, but writable by callers.
     */
    fun getAdCount(): MutableLiveData<Int> = adCount
    //endregion

    /**
     * Triggers ad presentation or survey access.
     *
     * @param adType ad style (AD or SURVEY)
     */
    abstract fun loadAd(adType: AdType)

    fun clearSpeechResult() {
        // Observers of getSpeechResult therefore must handle null, which marks the result as
        // consumed.
        speechResult.value = null
    }

    /**
     * Receives only final results; matches is null when the bundle or its recognition list is
     * absent.
     */
    protected abstract fun onSpeechResults(results: ArrayList<String>?)

    /** Publishes speech results to observers. */
    private fun postResults(results: ArrayList<String>?) {
        results.toString()
        // A null list is dropped so observers keep the previous value, while an empty list is
        // still published.
        if (results != null) {
            speechResults.value = results
        }
    }

    /** Creates the recognition listener and publishes it. */
    private fun createRecognitionListener() {
        val listener = object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                params.toString()
            }

            override fun onBeginningOfSpeech() = Unit

            override fun onRmsChanged(rmsdB: Float) {
                rmsdB.toString()
            }

            override fun onBufferReceived(buffer: ByteArray?) = Unit

            override fun onEndOfSpeech() = Unit

            override fun onError(error: Int) {
                error.toString()
                // Any error ends the listening state before the code is turned into text for an
                // ErrorResult.
                isListening.value = false
                speechResult.value = Result.ErrorResult(resolveErrorMessage(error))
            }

            override fun onResults(results: Bundle?) {
                results.toString()
                isListening.value = false
                // Drops results arriving within one second of the last accepted one: accepted at
                // 5000, a result at 5800 fails 5800 > 6000 and is ignored, one at 6001 is handled.
                // isListening is cleared either way.
                if (System.currentTimeMillis() > lastResultTime + 1000) {
                    val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    onSpeechResults(matches)
                    postResults(matches)
                    lastResultTime = System.currentTimeMillis()
                }
            }

            // Partial results skip both the debounce and onSpeechResults, so speechResults
            // observers see interim lists as well as the final one.
            override fun onPartialResults(partialResults: Bundle?) {
                partialResults.toString()
                val results =
                    partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                postResults(results)
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
                eventType.toString()
            }
        }
        recognitionListener.value = listener
    }

    /** Starts listening with a free-form recognition intent in the default locale. */
    private fun startListening() {
        // Free-form model, default locale tag such as en-US, a single best match, and partial
        // results enabled so onPartialResults fires.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }
        // Set before starting; if no recognizer exists the safe call does nothing and this stays
        // true until destroyRecognizer or an error resets it.
        isListening.value = true
        speechRecognizer.value?.startListening(intent)
    }

    abstract fun refreshContent()

    fun setupChannelSubscription(isChannelSubscriber: Boolean) {
        isChannelSubscriber.toString()
        val subscribersChannel = FirebaseGroup.GROUP_SUBSCRIBERS
        val nonSubscribersChannel = FirebaseGroup.GROUP_NON_SUBSCRIBERS
        // true subscribes to GROUP_SUBSCRIBERS and leaves GROUP_NON_SUBSCRIBERS; false does the
        // reverse, so a device is meant to hold one of the two.
        val (idToSubscribe, idToUnSubscribe) = if (isChannelSubscriber) {
            subscribersChannel.groupName to nonSubscribersChannel.groupName
        } else {
            nonSubscribersChannel.groupName to subscribersChannel.groupName
        }
        // Both requests are issued at once without waiting for each other; nothing here orders
        // their completion.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(idToUnSubscribe)
            .addOnCompleteListener { onUnsubscribeComplete(idToUnSubscribe, it) }
        FirebaseMessaging.getInstance().subscribeToTopic(idToSubscribe)
            .addOnCompleteListener { onSubscribeComplete(idToSubscribe, it) }
    }

    /**
     * A Task<Void> carries no payload, so isSuccessful and exception are its whole outcome.
     */
    private fun onSubscribeComplete(topic: String, task: Task<Void>) {
        task.isSuccessful.toString()
        if (!task.isSuccessful) {
            task.exception?.message
        }
    }

    private fun onUnsubscribeComplete(topic: String, task: Task<Void>) {
        task.isSuccessful.toString()
        if (!task.isSuccessful) {
            task.exception?.message
        }
    }

    abstract fun getScreenName(): String

    /**
     * All three open methods share one path: a channel number or id goes through getCommandStrings
     * with the application context, then to the subclass's openStreams.
     */
    protected fun openChannel(channel: Channel) {
        openStreams(getCommandStrings(channel.number, getApplication()))
    }

    protected fun openChannelById(id: Int) {
        openStreams(getCommandStrings(id, getApplication()))
    }

    fun openChannelEpg(channel: ChannelEpg) {
        openStreams(getCommandStrings(channel.number, getApplication()))
    }

    /** Sends the given command sequence. */
    abstract fun openStreams(commandList: List<String>)

    fun showProgress() {
        progressVisible.value = true
    }

    fun hideProgress() {
        progressVisible.value = false
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun showToast(message: String) {
        // getApplication casts to the requested type, so the application must extend
        // AbstractRemoteApplication or this throws ClassCastException.
        getApplication<AbstractRemoteApplication>().showToast(message)
    }

    fun showDialog() {
        dialogShown.value = true
    }

    fun hideDialog() {
        dialogShown.value = false
    }

    fun showHint() {
        hintVisible.value = true
    }

    fun hideHint() {
        hintVisible.value = false
    }

    private fun onRecognizerReady(recognizer: SpeechRecognizer?) {
        recognizer?.let { createRecognitionListener() }
    }

    /** Converts a SpeechRecognizer error code into a user-facing description. */
    private fun resolveErrorMessage(errorCode: Int): String {
        val context = getApplication<AbstractRemoteApplication>()
        // Nine codes have their own strings; any other code falls to speech_error_not_clear.
        return when (errorCode) {
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> context.getString(R.string.speech_error_timeout)
            SpeechRecognizer.ERROR_NETWORK -> context.getString(R.string.speech_error_network)
            SpeechRecognizer.ERROR_AUDIO -> context.getString(R.string.speech_error_audio)
            SpeechRecognizer.ERROR_SERVER -> context.getString(R.string.speech_error_server)
            SpeechRecognizer.ERROR_CLIENT -> context.getString(R.string.speech_error_client)
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> context.getString(R.string.speech_error_speech)
            SpeechRecognizer.ERROR_NO_MATCH -> context.getString(R.string.speech_error_nomatch)
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> context.getString(R.string.speech_error_busy)
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> context.getString(R.string.speech_error_permission)
            else -> context.getString(R.string.speech_error_not_clear)
        }
    }

    fun startSpeech() {
        // Relies on initRecognizer having run; otherwise nothing is started.
        startListening()
    }

    fun getTimeoutMillis(): Int {
        return timeoutMillis
    }

    fun isAdsEnabled(): Boolean {
        return adsEnabled
    }

    fun getAdShownTime(): Long {
        return adShownTime
    }

    fun destroyRecognizer() {
        // Destroying before clearing the value releases the platform recognizer; the null then
        // reaches onRecognizerReady, which ignores it, so the last listener stays published.
        speechRecognizer.value?.destroy()
        speechRecognizer.value = null
        isListening.value = false
    }

    fun clearRecognizerReady() {
        recognizerReady.value = false
    }

    fun getRecognizerReady(): LiveData<Boolean> {
        return recognizerReady
    }

    /**
     * Lets subclasses post results directly, alongside the listener's own errors.
     */
    protected fun getMutableSpeechResult(): MutableLiveData<Result> {
        return speechResult
    }

    fun getAdConfig(): LiveData<RemoteConfig> {
        return adConfig
    }

    fun getAdCountData(): LiveData<Int> {
        return adCount
    }


    protected fun setNativeAd(nativeAd: Command?) {
        this.nativeAd = nativeAd
    }

    protected fun getNativeAd(): Command? {
        return nativeAd
    }


    fun getNativeAds(): LiveData<List<Any>> = nativeAds

    fun getDialogShown(): LiveData<Boolean> = dialogShown

    fun getRecognitionListener(): LiveData<RecognitionListener> {
        return recognitionListener
    }

    fun getHintVisible(): LiveData<Boolean> {
        return hintVisible
    }

    /**
     * hideLoading only ever sets false, so showing the loading state is left to holders of this
     * mutable reference.
     */
    fun getMutableLoading(): MutableLiveData<Boolean> = loadingState

    companion object {
    }

    fun setTimeoutMillis(timeoutMillis: Int) {
        // Stored without range checks, as are the other plain setters below.
        this.timeoutMillis = timeoutMillis
    }

    fun setAdsEnabled(adsEnabled: Boolean) {
        this.adsEnabled = adsEnabled
    }

    fun setAdShownTime(adShownTime: Long) {
        this.adShownTime = adShownTime
    }

    fun setAdIndex(adIndex: Int) {
        this.adIndex = adIndex
    }

    fun getAdIndex(): Int {
        return adIndex
    }

    fun setVoiceEnabled(voiceEnabled: Boolean) {
        this.voiceEnabled = voiceEnabled
    }

    fun setShowHints(showHints: Boolean) {
        this.showHints = showHints
    }

    fun setNativeAdsEnabled(nativeAdsEnabled: Boolean) {
        this.nativeAdsEnabled = nativeAdsEnabled
    }

    fun setNativeAds(nativeAds: List<Any>) {
        // Published with setValue, so observers receive the list on the main thread immediately.
        this.nativeAds.value = nativeAds
    }
}
