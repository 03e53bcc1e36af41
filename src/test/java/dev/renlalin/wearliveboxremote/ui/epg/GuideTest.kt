/*
 * Runs the guide feature end to end under Robolectric against two local servers: a BoxServer that
 * records the keys sent to the box, and a GuideServer that serves the guide and channel files from
 * the test resources and records each name requested. Before each test the manager is pointed at
 * both servers and marked as a later start; afterwards both servers are closed. The screen tests
 * open the guide through navigation and read the bound RecyclerView rows. favorites and programmes
 * query Room's tables with raw SQL, so the assertions check both what is shown and what is stored.
 * The last two tests construct SharedViewModel on its own to check when downloads happen again.
 */
package dev.renlalin.wearliveboxremote.ui.epg

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.stubs.PlayStoreDouble
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.stubs.BoxServer
import dev.renlalin.stubs.GuideServer
import dev.renlalin.wearliveboxremote.Launch
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.awaitMain
import dev.renlalin.wearliveboxremote.guideDatabase
import dev.renlalin.wearliveboxremote.launchMainActivity
import dev.renlalin.wearliveboxremote.quietFor
import dev.renlalin.wearliveboxremote.startAppProcess
import dev.renlalin.wearliveboxremote.ui.MainActivity
import dev.renlalin.wearliveboxremote.ui.SharedViewModel
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.norvevik.g.ads.formats.UnifiedNativeAd
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import xms.bridge.core.utils.InstanceBox
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStoreDouble.Installer::class])
class GuideTest {

    private val app = RuntimeEnvironment.getApplication() as RemoteApplication
    private val box = BoxServer()
    /**
     * A relative path, resolved against the working directory the unit tests run in.
     */
    private val data = File("src/test/resources/guide")
    private val guide = GuideServer(mapOf("epg.json" to File(data, "epg.json"), Launch.GUIDE_CHANNELS to File(data, "channels.json")))

    @Before
    fun pointTheAppAtTheStandIns() {
        startAppProcess()
        RemoteApplication.manager.epgServer = guide.url
        // The decoder is at the loopback address, so key commands reach the local BoxServer.
        RemoteApplication.manager.tvDecoder = UPnPDevice("127.0.0.1", "TV Decoder")
        RemoteApplication.manager.ssdpAddress = box.ssdpAddress
        // not the first start: the splash waits for the box instead of opening onboarding
        RemoteApplication.manager.appStartNumber = 5
    }

    @After
    fun stopTheStandIns() {
        box.close()
        guide.close()
    }

    private fun rows(activity: MainActivity): List<View> {
        // Returns an empty list while the guide list is not yet inflated, so awaitMain can poll
        // before the screen exists.
        val list = activity.findViewById<RecyclerView>(R.id.epg_list) ?: return emptyList()
        // Only laid-out children are returned, not every adapter item; this is why the ad test
        // asks for a taller screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun favorites(): List<String> = guideDatabase().openHelper.readableDatabase.query("SELECT name FROM favorite").use {
        // generateSequence stops at the first null, which is when the cursor runs out of rows; use
        // closes the cursor.
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }

    private fun tick(row: View) = row.findViewById<CheckBox>(R.id.favoriteCheckBox).run {
        // Sets isPressed before clicking, so the click looks like a touch rather than a check
        // change made in code.
        isPressed = true
        performClick()
    }

    @Test
    fun guideListsTheDownloadedChannelsTunesTheBoxToATappedOneAndKeepsFavorites() {
        var main = launchMainActivity()
        Navigation.findNavController(main.get(), R.id.nav_host_fragment).navigate(R.id.epgFragment)

        // downloaded, stored in Room, listed in channel order with the programme on now
        awaitMain { rows(main.get()).size == 3 }
        assertTrue(guide.requests.containsAll(listOf("epg.json", Launch.GUIDE_CHANNELS)))
        assertEquals(3, runBlocking { guideDatabase().getEpgDao().countChannels() })
        val rows = rows(main.get())
        // The name column shows channel numbers sorted numerically: 15 comes before 102, which a
        // string sort would put the other way round.
        assertEquals(listOf("1", "15", "102"), rows.map { it.text(R.id.nameChannel) })
        assertEquals(listOf("Morning Show", "News", "Sport Live"), rows.map { it.text(R.id.channelTitle) })

        // a tap sends the channel number as digit keys
        rows[1].performClick()
        // Tapping channel 15 must send two digit keys, 1 then 5, each with mode 0.
        val digits = listOf(app.getString(R.string.command_1), app.getString(R.string.command_5)).map { BoxServer.Key(it, 0) }
        awaitMain { box.keys.size >= 2 }
        assertEquals(digits, box.keys)

        // the checkbox stores a favorite, which the favorites screen lists, also after a restart
        tick(rows[1])
        awaitMain { favorites() == listOf("News Now") }
        shadowOf(main.get()).clickMenuItem(R.id.toolbar_menu_favorites)
        awaitMain { rows(main.get()).map { it.text(R.id.channelTitle) } == listOf("News") }
        // recreate rebuilds the activity; the favorites screen must show the same row with its box
        // still ticked afterwards.
        main = main.recreate()
        awaitMain { rows(main.get()).map { it.text(R.id.channelTitle) } == listOf("News") }
        assertTrue(rows(main.get())[0].findViewById<CheckBox>(R.id.favoriteCheckBox).isChecked)

        // unticking removes it
        tick(rows(main.get())[0])
        // With no favorites left, the no-result animation is shown instead of rows.
        awaitMain { favorites().isEmpty() && main.get().findViewById<View>(R.id.no_result_animation).visibility == View.VISIBLE }
        main.close()
    }

    @Test
    fun aRefreshWhoseDownloadFailsKeepsTheStoredGuide() {
        val main = launchMainActivity()
        Navigation.findNavController(main.get(), R.id.nav_host_fragment).navigate(R.id.epgFragment)
        val titles = listOf("Morning Show", "News", "Sport Live")
        val stored = listOf("Match", "Morning Show", "News")
        // Waits until both the screen and the epg table are filled. stored is every stored
        // programme sorted by title, which differs from the titles on now shown per row.
        awaitMain { rows(main.get()).map { it.text(R.id.channelTitle) } == titles && programmes() == stored }

        // the guide server answers 404, then is gone
        GuideServer(emptyMap()).use { failing ->
            RemoteApplication.manager.epgServer = failing.url
            // The first reload must reach the failing server before it is closed, hence the wait
            // on that server's request log.
            app.epgRepository.reload()
            awaitMain { "epg.json" in failing.requests }
        }
        app.epgRepository.reload()
        // Nothing signals that a failed reload has finished, so the test waits a fixed second
        // before checking that nothing was replaced.
        quietFor(1000)

        assertEquals(stored, programmes())
        assertEquals(titles, rows(main.get()).map { it.text(R.id.channelTitle) })
        main.close()
    }

    private fun programmes(): List<String> = guideDatabase().openHelper.readableDatabase.query("SELECT title FROM epg ORDER BY title").use {
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for a fourth row below the banner
    fun aNativeAdGoesToTheRowTheRemoteConfigGivesANonSubscriber() {
        val main = launchMainActivity()
        Navigation.findNavController(main.get(), R.id.nav_host_fragment).navigate(R.id.epgFragment)
        // The three channel rows must be bound before the ad is given, or the ad would have no
        // position after them.
        awaitMain { rows(main.get()).size == 3 }

        // the ad library's answer, given by the test: the defaults put the first ad at index 3
        val ad = object : com.google.android.gms.ads.formats.UnifiedNativeAd() {
            override fun getHeadline() = "Ad headline"
            override fun getBody() = null
            override fun getCallToAction() = null
            override fun getMediaContent() = null
            override fun getIcon() = null
            override fun getPrice() = null
            override fun getStore() = null
            override fun getStarRating() = null
            override fun getAdvertiser() = null
            override fun getAdChoicesInfo() = null
        }
        // Handing the ad straight to the view model skips any ad request; with three channels and
        // the first ad at index 3, the ad becomes the fourth and last row.
        main.get().viewModel.setNativeAds(listOf(UnifiedNativeAd(InstanceBox(ad, null))))
        awaitMain { rows(main.get()).size == 4 }
        assertEquals("Ad headline", rows(main.get())[3].text(R.id.ad_headline))
        main.close()
    }

    /** Starts an app screen, so ProcessLifecycleOwner is started, and lets the guide data settle. */
    private fun appInForeground(): ActivityController<Activity> {
        // Reading epgRepository creates it before the screen starts, so its first load runs during
        // the wait and is then wiped by the deletes.
        app.epgRepository
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        quietFor(500)
        // Both tables are emptied, so each test starts with no stored channels or programmes.
        runBlocking { guideDatabase().getEpgDao().run { deleteAllChannels(); deleteAllEpg() } }
        return screen
    }

    /** What a new view model asks the guide server for, over [millis]. */
    private fun requestsOfANewViewModel(millis: Long = 1500): List<String> {
        guide.requests.clear()
        // Constructing the view model alone is what these tests rely on to set off downloads; no
        // screen observes it.
        SharedViewModel(app)
        quietFor(millis)
        return guide.requests.toList()
    }

    @Test
    fun channelListIsDownloadedWhenMissingOrOlderThanTheRemoteVersion() {
        val screen = appInForeground()
        // the remote config gives channels version 1
        RemoteApplication.manager.channelsVersion = 1

        guide.requests.clear()
        SharedViewModel(app)
        // Waits until the three channels from channels.json are stored and the version is still 1
        // after the download.
        awaitMain { runBlocking { guideDatabase().getEpgDao().countChannels() } == 3 && RemoteApplication.manager.channelsVersion == 1 }
        assertTrue(Launch.GUIDE_CHANNELS in guide.requests)

        // Channels are now stored and the version is unchanged, so a second view model must
        // request nothing at all.
        assertEquals(emptyList<String>(), requestsOfANewViewModel())

        // Changing the version to 0 is enough for the next view model to download the channel list
        // again.
        RemoteApplication.manager.channelsVersion = 0
        guide.requests.clear()
        SharedViewModel(app)
        awaitMain { Launch.GUIDE_CHANNELS in guide.requests }
        screen.close()
    }

    @Test
    fun guideIsDownloadedAgainOnlyOnceItsLastProgrammeHasEnded() {
        val screen = appInForeground()
        val now = System.currentTimeMillis()
        val dao = guideDatabase().getEpgDao()
        // This programme ends an hour from now, so the guide still covers the present and no
        // download may happen.
        runBlocking { dao.insertEpg(Epg(channel = "one.example", start = now - 3_600_000, stop = now + 3_600_000, title = "Now")) }
        assertTrue("epg.json" !in requestsOfANewViewModel())

        runBlocking {
            dao.deleteAllEpg()
            // Now the last programme ended an hour ago, which must set off a new guide download.
            dao.insertEpg(Epg(channel = "one.example", start = now - 7_200_000, stop = now - 3_600_000, title = "Over"))
        }
        guide.requests.clear()
        SharedViewModel(app)
        awaitMain { "epg.json" in guide.requests }
        screen.close()
    }
}
