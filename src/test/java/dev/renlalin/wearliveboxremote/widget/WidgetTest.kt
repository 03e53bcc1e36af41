/*
 * Exercises home-screen widgets through Robolectric's AppWidgetManager shadow, with
 * PlayStoreDouble.Installer shadowing the store. Before each test the settings point at a local
 * BoxServer and GuideServer and the app process starts; launch builds MainActivity from a given
 * intent and runs its posted work. One test follows a locked widget through the rewarded ad to a
 * key reaching the box. The other follows the boot broadcast to a twelve-hour alarm, then fires it
 * and checks that the widgets are redrawn locked. locked decides by whether the widget's view
 * contains widget_rec.
 */
package dev.renlalin.wearliveboxremote.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import com.google.android.gms.ads.rewarded.RewardedAd
import dev.renlalin.stubs.PlayStoreDouble
import dev.renlalin.stubs.BoxServer
import dev.renlalin.stubs.GuideServer
import dev.renlalin.wearliveboxremote.Launch
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.startAppProcess
import dev.renlalin.wearliveboxremote.ui.MainActivity
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Home-screen widgets as the launcher shows them (Robolectric's widget host), the store answering
 * that nothing was bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStoreDouble.Installer::class])
class WidgetTest {

    init {
        // a spinner reports a selection only when it changes, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    private val app = RuntimeEnvironment.getApplication() as RemoteApplication
    /**
     * The shadow creates widgets for this app and hands back the views the launcher would show.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private val box = BoxServer()
    private val guide = File("src/test/resources/guide").let {
        GuideServer(mapOf("epg.json" to File(it, "epg.json"), Launch.GUIDE_CHANNELS to File(it, "channels.json")))
    }
    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun settings() {
        // Written before startAppProcess so that the started process already uses the local
        // servers and skips onboarding.
        RemoteApplication.manager.epgServer = guide.url
        RemoteApplication.manager.tvDecoder = UPnPDevice("127.0.0.1", "TV Decoder")
        RemoteApplication.manager.appStartNumber = 5
        startAppProcess()
    }

    @After
    fun close() {
        box.close()
        guide.close()
        // Ending the activity's lifecycle lets the next test start from a fresh one, and the idle
        // runs what the teardown posts.
        activity?.pause()?.stop()?.destroy()
        idle(1000)
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun launch(intent: Intent): MainActivity {
        // setup drives the activity through create, start and resume; the idle then runs work
        // already due on the main looper.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return activity!!.get()
    }

    /**
     * A view with id widget_rec is taken as the mark of a locked widget; the unlocked views lack
     * it.
     */
    private fun locked(widgetId: Int) = widgets.getViewFor(widgetId).findViewById<View>(R.id.widget_rec) != null

    @Test
    fun aLockedWidgetLeadsToTheRewardedAdAndThenSendsItsKeysToTheBox() {
        val widgetId = widgets.createWidget(NumpadWidgetProvider::class.java, R.layout.widget_grid_numpad)
        assertTrue(locked(widgetId))

        widgets.getViewFor(widgetId).findViewById<View>(R.id.widget_rec).performClick()
        // The lock's click must start MainActivity carrying extraWidgetKey 101. That same intent
        // is then handed to launch, as the system would do.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, MainActivity::class.java), opened.component)
        assertEquals(101, opened.getIntExtra("extraWidgetKey", 0))
        val main = launch(opened)
        assertEquals(R.id.widgetsFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)

        main.findViewById<View>(R.id.btnWidgetWatchAd).performClick()
        idle()
        // Ends the ad shown under "widgets", after which the reward must unlock the widget.
        RewardedAd.endShownAd("widgets")
        idle()
        assertFalse(locked(widgetId))

        widgets.getViewFor(widgetId).findViewById<View>(R.id.five).performClick()
        idle()
        // Waits up to 100 × 50 ms, about 5 s of real time, for the key. Its name comes from
        // R.string.btn5 rather than a command string.
        repeat(100) { if (box.keys.isEmpty()) Thread.sleep(50) }
        assertEquals(listOf(BoxServer.Key(app.getString(R.string.btn5), 0)), box.keys)
    }

    @Test
    fun bootSchedulesTheTwelveHourCheckWhichWithoutAPurchaseRedrawsTheWidgetsLocked() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // 12 × 60 × 60 × 1000 = 43,200,000 ms, the repeat interval. single() above fails if the
        // boot left more than one alarm.
        assertEquals(12 * 60 * 60 * 1000L, alarm.interval)
        // The alarm's PendingIntent must target SubscriberStatusAlarmReceiver.
        val check = shadowOf(alarm.operation).savedIntent
        assertEquals(ComponentName(app, SubscriberStatusAlarmReceiver::class.java), check.component)

        // the app is open, its store connection answered, and a widget is on the home screen
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val widgetId = widgets.createWidget(StackedWidgetProvider::class.java, R.layout.widget_grid_stacked)
        // With this set, each update builds a new view object, so assertNotSame below detects a
        // redraw.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val before = widgets.getViewFor(widgetId)

        // the app's start set the same alarm again, in place of the boot's one
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        idle()
        // With no purchase from the store, the redrawn widget shows locked and isShow is false.
        assertNotSame(before, widgets.getViewFor(widgetId))
        assertTrue(locked(widgetId))
        assertFalse(RemoteApplication.manager.isShow)
    }
}
