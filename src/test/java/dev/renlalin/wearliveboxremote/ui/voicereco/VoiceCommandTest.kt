/*
 * Drives the voice screen from a real app start: each test points the app's settings at a local
 * BoxServer and GuideServer, starts the app process and MainActivity, goes to the voice screen,
 * answers the microphone prompt, and then feeds final results to Robolectric's
 * ShadowSpeechRecognizer. What the app sends is read back from box.keys through keysWhenSent, and
 * messages are read by searching the window's view tree for the snackbar text. say keeps
 * utterances at least 1.1 s apart on the real clock. close tears the activity down so that the
 * next test's process starts from nothing.
 */
package dev.renlalin.wearliveboxremote.ui.voicereco

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import dev.renlalin.stubs.BoxServer
import dev.renlalin.stubs.GuideServer
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.ChannelSet
import dev.renlalin.wearliveboxremote.Launch
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.ui.MainActivity
import dev.renlalin.wearliveboxremote.guideDatabase
import dev.renlalin.wearliveboxremote.launchMainActivity
import dev.renlalin.wearliveboxremote.startAppProcess
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.io.File
import java.time.Duration
import com.google.android.material.R as MaterialR

/**
 * Voice commands on the voice screen, started as the program starts: the speech recognizer (Robolectric's)
 * hands its results to the app, and each recognised command must reach the stand-in box as keys.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandTest {

    init {
        // a spinner reports a selection only when it changes, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    private val app = RuntimeEnvironment.getApplication() as RemoteApplication
    /**
     * Both servers are fields, so each test instance gets its own pair, and close shuts them after
     * every test.
     */
    private val box = BoxServer()
    /**
     * The guide server serves two files from the test resources: one named epg.json, and one under
     * the name Launch.GUIDE_CHANNELS. The path is relative to the directory the tests run in.
     */
    private val guide = File("src/test/resources/guide").let {
        GuideServer(mapOf("epg.json" to File(it, "epg.json"), Launch.GUIDE_CHANNELS to File(it, "channels.json")))
    }

    /**
     * Stays null until openVoiceScreen runs, so close skips the lifecycle teardown when a test
     * failed before launching.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun close() {
        box.close()
        guide.close()
        // stopped and destroyed, so that ProcessLifecycleOwner starts again with the next test's app
        activity?.pause()?.stop()?.destroy()
        // Runs the work that the teardown posts, moving the paused main looper's clock up to one
        // second ahead.
        idle(1000)
    }

    /**
     * With the default of 0 this runs only tasks that are already due; a larger value also moves
     * the looper clock forward by that many milliseconds.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A later launch (no onboarding) with the box and guide stand-ins set, then the voice screen. */
    private fun openVoiceScreen(): MainActivity {
        // These settings are written before the process and the activity start, so the launch
        // already sees the local box and guide.
        RemoteApplication.manager.epgServer = guide.url
        RemoteApplication.manager.tvDecoder = UPnPDevice("127.0.0.1", "TV Decoder")
        RemoteApplication.manager.appStartNumber = 5
        startAppProcess()
        val main = launchMainActivity().also { activity = it }.get()
        // Goes straight to the voice destination; the idle lets the fragment come up and make its
        // microphone request.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.voiceRecoFragment)
        idle()
        return main
    }

    /** The user's answer to the microphone prompt, delivered as Android does. */
    private fun answerMicrophonePrompt(main: MainActivity, granted: Boolean) {
        // The screen must have asked with request code 1002; the same code is passed back to
        // onRequestPermissionsResult below.
        assertEquals(1002, shadowOf(main).lastRequestedPermission.requestCode)
        // The permission is granted in the shadow before the callback runs, so any permission
        // check the app makes afterwards sees it as held.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        main.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(result))
        idle()
    }

    /**
     * Real-clock time in milliseconds of the last utterance; starting at 0 lets the first one go
     * at once.
     */
    private var lastSaid = 0L

    /** The recognizer's final result for one utterance (the app drops results less than a second apart). */
    private fun say(text: String) {
        // Sleeps for whatever is left of 1100 ms since the last utterance. For example, if the
        // last one was at t=1000 and now is t=1400, it sleeps 700 ms. maxOf turns a negative wait
        // into zero.
        Thread.sleep(maxOf(0L, lastSaid + 1100 - System.currentTimeMillis()))
        lastSaid = System.currentTimeMillis()
        // The latest recognizer is the one the app created, and its listener receives the text as
        // a one-item RESULTS_RECOGNITION list.
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        shadowOf(recognizer).triggerOnResults(results)
        idle()
    }

    /**
     * Polls up to 100 times; each round moves the looper 50 ms and sleeps 50 ms, about 5 s in all.
     * It returns what arrived even when that is fewer than count, so a failing assertion shows the
     * short list.
     */
    private fun keysWhenSent(count: Int): List<String> {
        repeat(100) {
            if (box.keys.size >= count) return box.keys.map { it.key }
            idle(50)
            Thread.sleep(50)
        }
        return box.keys.map { it.key }
    }

    /**
     * Searches the tree depth-first and returns null when no snackbar text exists. When there are
     * several, lastOrNull takes the last in child order.
     */
    private fun snackbarText(view: View): String? = when {
        view.id == MaterialR.id.snackbar_text -> (view as TextView).text.toString()
        view is ViewGroup -> (0 until view.childCount).mapNotNull { snackbarText(view.getChildAt(it)) }.lastOrNull()
        else -> null
    }

    @Test
    fun spokenNumbersPhrasesNamesAndRepeatReachTheBox() {
        val main = openVoiceScreen()
        answerMicrophonePrompt(main, granted = true)
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertNotNull(shadowOf(recognizer).lastRecognizerIntent)
        // Maps a string resource to the key name the box records.
        val key = { id: Int -> app.getString(id) }

        say("go to channel 12")
        // The spoken number 12 goes out as two digit keys, 1 then 2.
        assertEquals(listOf(key(R.string.command_1), key(R.string.command_2)), keysWhenSent(2))
        assertEquals(app.getString(R.string.voice_reco_switching_to_channel_number, "12"), snackbarText(main.window.decorView))

        say("Volume up")
        say("repeat last")
        // Dropping the first two keys leaves the volume command and its repeat, which must both be
        // vol up.
        assertEquals(listOf(key(R.string.command_vol_up), key(R.string.command_vol_up)), keysWhenSent(4).drop(2))

        // the guide's channels, stored in the app's Room database as its download stores them
        val database = guideDatabase()
        // The channel is inserted after the app has started. The phrase "watch news now" must then
        // resolve to its number 15, sent as the keys 1 and 5.
        runBlocking { database.getEpgDao().insertChannels(Channel(name = "News Now", epgId = "news.example", number = 15, set = ChannelSet.TNT, iconUrl = null, googleVoice = null)) }
        say("watch news now")
        assertEquals(listOf(key(R.string.command_1), key(R.string.command_5)), keysWhenSent(6).drop(4))
        assertEquals(app.getString(R.string.voice_reco_switching_to_channel, "news now"), snackbarText(main.window.decorView))
    }

    @Test
    fun theWaveformShowsWhileTheRecognizerListensAndTheMicButtonAfterAResultOrAnError() {
        val main = openVoiceScreen()
        answerMicrophonePrompt(main, granted = true)
        val mic = main.findViewById<View>(R.id.speech_action)
        val waveform = main.findViewById<View>(R.id.speech_view)
        // Each lambda reads both visibilities when it is called, so the same check works after
        // every step.
        val listeningShown = { listOf(waveform.visibility, mic.visibility) == listOf(View.VISIBLE, View.INVISIBLE) }
        val micShown = { listOf(waveform.visibility, mic.visibility) == listOf(View.INVISIBLE, View.VISIBLE) }

        say("Volume up")
        // After a result the microphone button replaces the waveform. Clicking it listens again,
        // and ERROR_NO_MATCH brings the button back.
        assertTrue(micShown())
        mic.performClick()
        idle()
        assertTrue(listeningShown())
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        assertTrue(micShown())
    }

    @Test
    fun aRefusedMicrophoneNothingToRepeatOrAnUnknownPhraseShowsAnErrorAndSendsNothing() {
        val main = openVoiceScreen()
        answerMicrophonePrompt(main, granted = false)
        assertEquals(app.getString(R.string.speech_error_permission), snackbarText(main.window.decorView))
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // With the microphone refused, the recognizer was never started.
        assertNull(shadowOf(recognizer).lastRecognizerIntent)

        // allowed later in the system settings, then the microphone button
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.findViewById<View>(R.id.speech_action).performClick()
        // Once the permission is held, the button starts listening without asking again.
        assertNotNull(shadowOf(recognizer).lastRecognizerIntent)

        say("repeat last")
        assertEquals(app.getString(R.string.voice_reco_unknwon_previous_command), snackbarText(main.window.decorView))
        say("sing me a song")
        assertEquals(app.getString(R.string.voice_reco_unknwon_command), snackbarText(main.window.decorView))
        // Gives any late key 300 ms to reach the server before the test checks that nothing was
        // sent.
        Thread.sleep(300)
        assertEquals(emptyList<BoxServer.Key>(), box.keys)
    }
}
