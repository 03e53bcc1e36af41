/*
 * Walks the first-launch onboarding under Robolectric with two navigation controllers in play:
 * step reads the destination in the inner onboarding container and screen reads the main nav
 * host's. click performs a view click and then drains the main looper, so each assertion sees the
 * navigation that click caused. The tests cover the mute check against a local BoxServer, the scan
 * and reboot advice on and off Wi-Fi, and skipping when there is no Wi-Fi. Each test ends on the
 * stacked pad or on the reboot step.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dev.renlalin.stubs.BoxServer
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.awaitMain
import dev.renlalin.wearliveboxremote.connectWifi
import dev.renlalin.wearliveboxremote.launchMainActivity
import dev.renlalin.wearliveboxremote.ui.MainActivity
import dev.renlalin.wearliveboxremote.ui.SharedViewModel
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** First launch: the splash hands over to onboarding, whose steps end on the stacked pad. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private lateinit var activity: MainActivity

    private fun launch() {
        activity = launchMainActivity().get()
        idle()
    }

    /**
     * idle runs only the tasks already due and does not advance the looper clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun step() = Navigation.findNavController(activity, R.id.onboardingFragmentContainerView).currentDestination!!.id

    private fun screen() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    /** Wi-Fi as MainActivity reports it; Robolectric's real connectivity would start an SSDP search. */
    private fun wifiConnected() = ViewModelProvider(activity).get(SharedViewModel::class.java).setConnected(true)

    @Test
    fun muteTestSendsTheMuteKeyAndYesCompletesOnboarding() {
        BoxServer().use { box ->
            RemoteApplication.manager.tvDecoder = UPnPDevice("127.0.0.1", "TV Decoder")
            launch()
            assertEquals(R.id.onboardingFragment, screen())
            assertEquals(R.id.welcomeFragment, step())
            // Wi-Fi is reported connected before the first Next, so the connection step lets the
            // second Next through.
            wifiConnected()
            click(R.id.btnNext)
            assertEquals(R.id.wifiConnectionFragment, step())
            click(R.id.btnNext)
            assertEquals(R.id.muteButtonFragment, step())

            click(R.id.btnMute)
            val mute = BoxServer.Key(activity.getString(R.string.command_mute), 0)
            // The key is sent off the main thread, so the test polls for up to 5 s, advancing the
            // looper 50 ms each round.
            val deadline = System.currentTimeMillis() + 5_000
            while (mute !in box.keys && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            // Exactly one key: the mute button must send nothing but mute.
            assertEquals(listOf(mute), box.keys)

            click(R.id.btnYes)
            assertEquals(R.id.onboardingCompleteFragment, step())
            click(R.id.btnDone)
            assertEquals(R.id.stackedFragment, screen())
        }
    }

    @Test
    fun noMuteLeadsToTheScanAndAFailedScanToTheRebootAdvice() {
        launch()
        // Jumping straight to the mute step skips the Wi-Fi steps, and no Wi-Fi is reported in
        // this test.
        Navigation.findNavController(activity, R.id.onboardingFragmentContainerView)
            .navigate(R.id.action_welcomeFragment_to_muteButtonFragment)
        idle()
        click(R.id.btnMute)
        click(R.id.btnNo)
        assertEquals(R.id.wifiScanFragment, step())
        // Off Wi-Fi the scan fails at once, and the next button offers the reboot advice.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnNext).visibility)
        click(R.id.btnNext)
        assertEquals(R.id.rebootDecoderFragment, step())
        click(R.id.closeButton)
        assertEquals(R.id.stackedFragment, screen())
    }

    @Test
    fun onWifiAScanThatFindsTheBoxLeadsToARebootAdviceWhoseNextButtonWorks() {
        BoxServer().use { box ->
            RemoteApplication.manager.ssdpAddress = box.ssdpAddress
            // The SSDP address set above points the search at the local BoxServer; Wi-Fi is
            // connected before launch so the scan has a network to search.
            connectWifi()
            launch()
            Navigation.findNavController(activity, R.id.onboardingFragmentContainerView).navigate(R.id.wifiScanFragment)
            // The scan finishes asynchronously, so the test waits for the Next button to be shown
            // before clicking it.
            awaitMain { activity.findViewById<View>(R.id.btnNext).isShown }
            click(R.id.btnNext)
            assertEquals(R.id.rebootDecoderFragment, step())
            assertTrue(activity.findViewById<View>(R.id.btnNext).isEnabled)
        }
    }

    @Test
    fun withoutWifiTheConnectionStepHoldsAndSkipLeavesForTheStackedPad() {
        launch()
        // The first Next leaves welcome for the connection step; the second finds no Wi-Fi, so the
        // step holds.
        click(R.id.btnNext)
        click(R.id.btnNext)
        assertEquals(R.id.wifiConnectionFragment, step())
        assertTrue(activity.findViewById<View>(R.id.btnSkip).isShown)
        click(R.id.btnSkip)
        assertEquals(R.id.stackedFragment, screen())
    }
}
