package dev.renlalin.wearliveboxremote.ui.remote

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import dev.renlalin.stubs.BoxServer
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.launchMainActivity
import dev.renlalin.wearliveboxremote.ui.MainActivity
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The remote pads, started as the program starts them: MainActivity from the launcher intent on a
 * later launch, the box set to the stand-in on this machine. Each press must reach the stand-in
 * box as the key code and mode the box expects.
 */
@RunWith(RobolectricTestRunner::class)
class RemotePadsTest {

    private lateinit var box: BoxServer
    private lateinit var activity: MainActivity

    @Before
    fun startBox() {
        box = BoxServer()
    }

    @After
    fun stopBox() {
        box.close()
    }

    @Test
    fun stackedPadAndVolumeKeySendTheirKeys() {
        launch(carousel = false)
        assertEquals(R.id.stackedFragment, navController().currentDestination?.id)

        click(R.id.ok_key, keys = 2)
        click(R.id.key_5)
        longClick(R.id.power_key)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))

        // OK/Back as a long press is on by default, so the OK tap goes out as press and release.
        assertReceived(
            R.string.command_ok to 1, R.string.command_ok to 2,
            R.string.command_5 to 0,
            R.string.command_power to 1, R.string.command_power to 2,
            R.string.command_vol_up to 0
        )
    }

    @Test
    fun carouselPagesSendTheirKeys() {
        launch(carousel = true)
        assertEquals(R.id.carouselFragment, navController().currentDestination?.id)
        // outside the drawn pad its background lets the screen show through
        val pad = (activity.findViewById<View>(R.id.multi_screen_pager).parent as View).background as BitmapDrawable
        assertTrue(pad.bitmap.hasAlpha())

        click(R.id.key_1)
        longClick(R.id.key_0)
        activity.findViewById<ViewPager2>(R.id.multi_screen_pager).currentItem = 1
        idle(Duration.ofSeconds(1))
        click(R.id.power_key)

        assertReceived(
            R.string.command_1 to 0,
            R.string.command_0 to 1, R.string.command_0 to 2,
            R.string.command_power to 0
        )
    }

    @Test
    fun arrowsPadSendsItsKeys() {
        launch(carousel = false)
        // No action leads to the arrows pad; its destination in the graph does.
        navController().navigate(R.id.arrowsFragment)
        idle(Duration.ofSeconds(1))

        click(R.id.ok_key, keys = 2)
        longClick(R.id.menu_key)
        touch(R.id.btnUp, Duration.ZERO)

        assertReceived(
            R.string.command_ok to 1, R.string.command_ok to 2,
            R.string.command_menu to 1, R.string.command_menu to 2,
            R.string.command_up to 0
        )
    }

    @Test
    fun okBackSettingOffSendsTapsAndHapticSettingGivesFeedback() {
        RemoteApplication.manager.isOkBackFeedback = false
        RemoteApplication.manager.isVibrator = true
        launch(carousel = false)

        click(R.id.ok_key)
        click(R.id.back_key)

        assertReceived(R.string.command_ok to 0, R.string.command_back to 0)
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY,
            shadowOf(activity.findViewById<View>(R.id.back_key)).lastHapticFeedbackPerformed())
    }

    @Test
    fun heldKeysRepeatVolumeFasterThanArrows() {
        launch(carousel = false)

        // Repeats start after 500 ms: every 50 ms for volume, every 100 ms for the arrows.
        touch(R.id.btnVolUp, Duration.ofMillis(720), keys = 5)
        touch(R.id.btnDown, Duration.ofMillis(720), keys = 3)

        assertReceived(*Array(5) { R.string.command_vol_up to 0 }, *Array(3) { R.string.command_down to 0 })
    }

    private fun launch(carousel: Boolean) {
        RemoteApplication.manager.tvDecoder = UPnPDevice("127.0.0.1", "TV Decoder")
        RemoteApplication.manager.appStartNumber = 5
        RemoteApplication.manager.isRemoteModeCarousel = carousel
        activity = launchMainActivity().get()
        // What MainActivity does when Wi-Fi connects, without the UPnP scan that would follow.
        activity.viewModel.setConnected(true)
        // With no scan result the splash gives up after 30 s and shows the pad used last.
        idle(Duration.ofSeconds(31))
    }

    private fun navController() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun click(id: Int, keys: Int = 1) = press(keys) { activity.findViewById<View>(id).performClick() }

    private fun longClick(id: Int) = press(2) { activity.findViewById<View>(id).performLongClick() }

    /** Puts a finger on the key for [hold], then lifts it. */
    private fun touch(id: Int, hold: Duration, keys: Int = 1) = press(keys) {
        val view = activity.findViewById<View>(id)
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        if (!hold.isZero) {
            idle(hold)
            // The listener times the press on the real clock, the repeats on the looper's.
            Thread.sleep(hold.toMillis())
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** Runs one press and waits until its keys have reached the box, so presses keep their order. */
    private fun press(keys: Int, action: () -> Unit) {
        val before = box.keys.size
        action()
        idle(Duration.ZERO)
        waitForKeys { box.keys.size >= before + keys }
    }

    private fun assertReceived(vararg expected: Pair<Int, Int>) {
        waitForKeys { box.keys.size >= expected.size }
        Thread.sleep(300)
        assertEquals(expected.map { BoxServer.Key(activity.getString(it.first), it.second) }, box.keys.toList())
    }

    private fun waitForKeys(done: () -> Boolean) {
        // Counted in real sleeps: Robolectric's clock stands still while the test waits.
        var left = 250
        while (!done() && left-- > 0) {
            Thread.sleep(20)
        }
    }
}
