/*
 * View model shared by the remote screens that holds UI state as LiveData flags and plain fields,
 * and drives speech recognition. initRecognizer creates a SpeechRecognizer; the recognizer
 * observer then builds a RecognitionListener and publishes it on recognitionListener for
 * observers, and startListening sends a free-form recognition intent to that recognizer. Final
 * results go to the subclass through onSpeechResults and then to partialResults, while errors
 * become a UiResult.ErrorResult on resultEvents. The channel helpers turn a channel number into
 * command names and pass them to handleSpeechCommands. The constructor fetches remote config, and
 * updateTopicSubscription moves the app between two messaging topics.
 */
package dev.renlalin.boxremote.ui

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
import dev.renlalin.boxremote.AbstractRemoteApplication
import dev.renlalin.boxremote.R
import dev.renlalin.boxremote.command.Command
import dev.renlalin.boxremote.config.RemoteConfigRepository
import dev.renlalin.boxremote.ads2.RemoteConfig
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.ChannelEpg
import dev.renlalin.boxremote.utils.AppLog
import dev.renlalin.boxremote.utils.UiResult
import dev.renlalin.boxremote.utils.getCommandNames
import app.base.FirebaseGroup as Topic
import kotlinx.coroutines.cancel
import org.norvevik.f.messaging.ExtensionMessaging
import org.norvevik.g.ads.formats.UnifiedNativeAd
import java.util.Locale

abstract class AbstractSharedViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * visible and connected have no observers: they only change through their setters, so nothing
     * is notified when they change.
     */
    private var visible: Boolean = false
    private var connected: Boolean = false
    /**
     * These flags are MutableLiveData written with value, and LiveData.setValue must run on the
     * main thread, so every setter below has the same rule.
     */
    private val listening = MutableLiveData<Boolean>()
    private val finished = MutableLiveData<Boolean>()
    private val transitioning = MutableLiveData<Boolean>()
    private val recording = MutableLiveData<Boolean>()

    private val configRepository = RemoteConfigRepository()
    private val remoteConfig: LiveData<RemoteConfig>

    private var showAdFirstLoad: Boolean = true
    private var autoListen: Boolean = true
    private var resumeCounter: Int = 0
    /**
     * Stored in milliseconds and only read back through getTimeoutMillis; nothing in this class
     * uses it to time anything.
     */
    private var timeoutMillis: Int = 20_000
    private var adLoadingTimeoutExpired = false
    private var adTimestamp = 0L
    private var session: Command? = null
    /**
     * Starts at -1 so the first final result always passes the one-second check in onResults,
     * since any current time is above -1 + 1000.
     */
    private var lastResultTime = -1L

    abstract fun onUiEvent(event: AdRewardEvent)

    private val resultEvents = MutableLiveData<UiResult>()

    /**
     * Receives the command names built by the channel helpers below and must turn them into remote
     * commands.
     */
    abstract fun handleSpeechCommands(commands: List<String>)

    abstract fun onRewardEarned()

    /**
     * Holds both partial and final hypotheses, because onResults publishes the final list here as
     * well.
     */
    private val partialResults = MutableLiveData<ArrayList<String>>()
    private val recognizer = MutableLiveData<SpeechRecognizer>()
    private val recognitionListener = MutableLiveData<RecognitionListener>()
    private val errorCode = MutableLiveData<Int>()
    private val speechEnabled = MutableLiveData<Boolean>()
    private val speechActive = MutableLiveData<Boolean>()

    private val nativeAds = MutableLiveData<List<UnifiedNativeAd>>()

    /**
     * Runs each time recognizer gets a new value and builds a fresh listener; the null set by
     * destroyRecognizer is ignored, so the last listener stays published.
     */
    private val recognizerObserver = object : Observer<SpeechRecognizer?> {
        override fun onChanged(speechRecognizer: SpeechRecognizer?) {
            speechRecognizer?.let { attachRecognitionListener() }
        }
    }

    /**
     * Reuses a recognizer that already exists and only creates one when the value is null, but
     * sets speechEnabled to true on every call. Because it uses observe and setValue, it must run
     * on the main thread.
     */
    fun initRecognizer() {
        // Registered before the recognizer is created, so the first assignment below also builds
        // the listener. ProcessLifecycleOwner outlives this view model, so the observer is
        // removed before it is registered again and in onCleared.
        recognizer.removeObserver(recognizerObserver)
        recognizer.observe(ProcessLifecycleOwner.get(), recognizerObserver)

        recognizer.value ?: run {
            recognizer.value = SpeechRecognizer.createSpeechRecognizer(getApplication<Application>())
        }

        speechEnabled.value = true
    }

    /**
     * Releases the platform recognizer and clears the reference, so the next initRecognizer
     * creates a new one. speechActive is reset because the destroyed recognizer will send no more
     * callbacks.
     */
    fun destroyRecognizer() {
        recognizer.value?.destroy()
        recognizer.value = null
        speechActive.value = false
    }

    /**
     * When the bundle has no RESULTS_RECOGNITION list, results is null and observers receive null.
     */
    private fun publishPartialResults(results: ArrayList<String>?) {
        AppLog.logVerbose(TAG, "onVoiceRecognitionPartialResults: $results")
        partialResults.value = results
    }

    /**
     * Each call replaces the published listener with a new object that writes into this view
     * model's LiveData, so callers need no references beyond the getters.
     */
    private fun attachRecognitionListener() {

        val listener = object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                AppLog.logDebug(TAG, "onReadyForSpeech : $params")
            }

            override fun onRmsChanged(rmsdB: Float) {
                AppLog.logDebug(TAG, "onRmsChanged : $rmsdB")
            }

            override fun onBeginningOfSpeech() {
                AppLog.logDebug(TAG, "onBeginningOfSpeech")
            }

            override fun onBufferReceived(buffer: ByteArray?) {
                AppLog.logDebug(TAG, "onBufferReceived : $buffer")
            }

            override fun onResults(results: Bundle?) {
                AppLog.logDebug(TAG, "onResults : $results")

                // Cleared before the time check, so a result that is dropped still ends the active
                // state.
                speechActive.value = false

                //So that sometimes we don't repeat in rapid succession
                if (System.currentTimeMillis() > lastResultTime + 1000) {
                    // Example: a result accepted at t=5000 sets lastResultTime to 5000. A result
                    // at 5800 is then dropped because 5800 is not above 6000; one at 6000 is also
                    // dropped because the test is strict, and one at 6001 is handled.
                    val res = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    // The subclass sees the list before partialResults observers do, and it may
                    // receive null when the bundle is missing.
                    onSpeechResults(res)
                    publishPartialResults(res)
                    lastResultTime = System.currentTimeMillis()
                }
            }

            override fun onPartialResults(partialResults: Bundle?) {
                AppLog.logDebug(TAG, "onPartialResults : $partialResults")
                // Partial results skip the one-second check and leave speechActive unchanged.
                publishPartialResults(partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))
            }

            override fun onEndOfSpeech() {
                AppLog.logDebug(TAG, "onEndOfSpeech")
            }

            override fun onError(error: Int) {
                AppLog.logDebug(TAG, "onError $error")
                speechActive.value = false
                // Turns the platform error code into user-facing text. errorCode is not written
                // here.
                resultEvents.value = UiResult.ErrorResult(errorMessageFor(error))
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
                AppLog.logDebug(TAG, "onEvent $eventType")
            }
        }

        recognitionListener.value = listener

    }

    /**
     * Asks for a single hypothesis in the device's default language, with partial results turned
     * on so onPartialResults fires while the user speaks.
     */
    private fun launchRecognizerIntent() {
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.run {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }
        speechActive.value = true

        // If initRecognizer has not created a recognizer yet, the safe call skips startListening,
        // but speechActive has already been set to true.
        recognizer.value?.startListening(speechIntent)
    }

    /**
     * Maps each SpeechRecognizer error constant to a string resource, and any other code falls
     * back to speech_error_not_clear. getApplication casts to AbstractRemoteApplication, so the
     * application class must extend it.
     */
    private fun errorMessageFor(id: Int): String {
        return (getApplication<AbstractRemoteApplication>()).run {
            when (id) {
                SpeechRecognizer.ERROR_AUDIO -> {
                    getString(R.string.speech_error_audio)
                }
                SpeechRecognizer.ERROR_CLIENT -> {
                    getString(R.string.speech_error_client)
                }
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                    getString(R.string.speech_error_permission)
                }
                SpeechRecognizer.ERROR_NETWORK -> {
                    getString(R.string.speech_error_network)
                }
                SpeechRecognizer.ERROR_NO_MATCH -> {
                    getString(R.string.speech_error_nomatch)
                }
                SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                    getString(R.string.speech_error_busy)
                }
                SpeechRecognizer.ERROR_SERVER -> {
                    getString(R.string.speech_error_server)
                }
                SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> {
                    getString(R.string.speech_error_timeout)
                }
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                    getString(R.string.speech_error_speech)
                }
                else -> getString(R.string.speech_error_not_clear)
            }
        }
    }

    /**
     * All three channel helpers follow the same path and differ only in where the number comes
     * from: the number goes through getCommandNames with the application, and the resulting names
     * go to handleSpeechCommands.
     */
    protected fun handleChannel(channel: Channel) {
        val commands = getCommandNames(channel.number, getApplication<AbstractRemoteApplication>())
        handleSpeechCommands(commands)
    }

    fun handleChannelEpg(channel: ChannelEpg) {
        val commands = getCommandNames(channel.number, getApplication<AbstractRemoteApplication>())
        handleSpeechCommands(commands)
    }

    protected fun handleChannelNumber(channel: Int) {
        val commands = getCommandNames(channel, getApplication<AbstractRemoteApplication>())
        handleSpeechCommands(commands)
    }

    /**
     * Called only for final results that pass the one-second check, and results may be null.
     */
    protected abstract fun onSpeechResults(results: ArrayList<String>?)

    /**
     * remoteConfig has no initializer, so it must be assigned here; fetchConfig is called before
     * config is read.
     */
    init {
        configRepository.run {
            this.fetchConfig()
            remoteConfig = config
        }
    }

    /**
     * Depends on an earlier initRecognizer so that a recognizer exists to receive the intent.
     */
    fun startListening() {
        launchRecognizerIntent()
    }

    /**
     * Updates only the listening flag for its observers and does not call the recognizer.
     */
    fun stopListening() {
        listening.value = false
    }

    fun beginTransition() {
        transitioning.value = true
    }

    fun endTransition() {
        transitioning.value = false
    }

    fun startRecording() {
        recording.value = true
    }

    fun stopRecording() {
        recording.value = false
    }

    fun clearFinished() {
        finished.value = false
    }

    fun disableSpeech() {
        speechEnabled.value = false
    }

    fun setFinished() {
        finished.value = true
    }

    protected fun setSession(command: Command?) {
        session = command
    }

    /**
     * Observers of getResultEvents receive null after this, so they must handle a null UiResult.
     */
    fun clearResults() {
        resultEvents.value = null
    }

    fun setTimeoutMillis(millis: Int) {
        timeoutMillis = millis
    }

    fun setNativeAds(theNativeAds: List<UnifiedNativeAd>) {
        nativeAds.value = theNativeAds
    }

    /**
     * The observer has to come off here because ProcessLifecycleOwner never reaches DESTROYED and
     * would otherwise keep this view model reachable.
     */
    override fun onCleared() {
        super.onCleared()

        AppLog.logDebug(TAG, "onCleared")

        recognizer.removeObserver(recognizerObserver)

        // Cancelling the context stops coroutines that subclasses launched in viewModelScope.
        viewModelScope.coroutineContext.let {
            it.cancel()
        }
    }

    fun setAdLoadingTimeoutExpired(adLoadingTimeoutExpired: Boolean) {
        this.adLoadingTimeoutExpired = adLoadingTimeoutExpired
    }

    fun setAdTimestamp(adTimestamp: Long) {
        this.adTimestamp = adTimestamp
    }

    fun setResumeCounter(resumeCounter: Int) {
        this.resumeCounter = resumeCounter
    }

    fun setAutoListen(autoListen: Boolean) {
        this.autoListen = autoListen
    }

    fun setShowAdFirstLoad(boolean: Boolean) {
        this.showAdFirstLoad = boolean
    }

    fun setVisible(
            visible: Boolean
    ) {
        this.visible = visible
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    /**
     * For subscriber true it leaves the non-subscriber topic and joins the subscriber topic, and
     * for false it does the reverse, so the app belongs to only one of the two topics. Both
     * requests are sent at once, the second does not wait for the first, and the listeners only
     * log the outcome.
     */
    fun updateTopicSubscription(subscriber: Boolean) {

        AppLog.logDebug(TAG, "subscribeToCloudMessaging subscriber:$subscriber")

        val subscribedTopic = if (subscriber) {
            Topic.GROUP_SUBSCRIBERS.groupName
        } else {
            Topic.GROUP_NON_SUBSCRIBERS.groupName
        }
        val nonSubscribedTopic = if (subscriber) {
            Topic.GROUP_NON_SUBSCRIBERS.groupName
        } else {
            Topic.GROUP_SUBSCRIBERS.groupName
        }

        ExtensionMessaging.getInstance(getApplication<Application>())
                .unsubscribeFromTopic(nonSubscribedTopic)
                .addOnCompleteListener(UnsubscribeListener(nonSubscribedTopic))
        ExtensionMessaging.getInstance(getApplication<Application>())
                .subscribeToTopic(subscribedTopic)
                .addOnCompleteListener(SubscribeListener(subscribedTopic))
    }

    fun getRemoteConfig(): LiveData<RemoteConfig> {
        return remoteConfig
    }

    fun getResumeCounter(): Int = resumeCounter

    fun getAutoListen(): Boolean = autoListen

    fun getShowAdFirstLoad(): Boolean = showAdFirstLoad

    fun getListening(): LiveData<Boolean> {
        return listening
    }

    fun getRecording(): LiveData<Boolean> {
        return recording
    }

    fun getVisible(): Boolean {
        return visible
    }

    fun getFinished(): LiveData<Boolean> {
        return finished
    }

    fun getTimeoutMillis(): Int {
        return timeoutMillis
    }

    fun getConnected(): Boolean {
        return connected
    }

    fun getTransitioning(): LiveData<Boolean> {
        return transitioning
    }

    fun getResultEvents(): LiveData<UiResult> {
        return resultEvents
    }

    fun getAdLoadingTimeoutExpired(): Boolean {
        return adLoadingTimeoutExpired
    }

    fun getAdTimestamp(): Long {
        return adTimestamp
    }

    protected fun getSession(): Command? {
        return session
    }

    fun getPartialResults(): LiveData<ArrayList<String>> {
        return partialResults
    }

    fun getRecognizer(): LiveData<SpeechRecognizer> = recognizer

    fun getSpeechActive(): LiveData<Boolean> = speechActive

    fun getSpeechEnabled(): LiveData<Boolean> = speechEnabled

    fun getErrorCode(): LiveData<Int> = errorCode

    fun getNativeAds(): LiveData<List<UnifiedNativeAd>> = nativeAds

    fun getRecognitionListener(): LiveData<RecognitionListener> = recognitionListener

    /**
     * Unlike the read-only getters, this and the two mutable getters below let callers write
     * values directly, under the same main-thread rule.
     */
    fun getMutableErrorCode(): MutableLiveData<Int> = errorCode

    protected fun getMutableResultEvents(): MutableLiveData<UiResult> = resultEvents

    fun getMutableListening(): MutableLiveData<Boolean> {
        return listening
    }

    companion object {
        private const val TAG = "AbstractSharedViewModel"
    }

}
