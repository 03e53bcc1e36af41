/*
 * Robolectric tests of MainActivity, each started from the launcher intent through
 * launchMainActivity. They check the bottom navigation items and the onboarding start on a first
 * launch, and that there is no banner without a store double. With the double, they check the
 * empty AdMob banner for ad mode 0. A later launch with a chosen decoder moves from splash to the
 * stacked pad once the scan wait ends. They also check which toolbar items are visible on each
 * screen and after each toolbar action.
 */
package dev.renlalin.wearliveboxremote

import android.os.Looper
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.renlalin.stubs.PlayStoreDouble
import dev.renlalin.wearliveboxremote.ui.MainActivity
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.norvevik.ads.AdView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity = launchMainActivity().get()

    /**
     * Null when the nav controller has no current destination.
     */
    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun firstLaunchShowsTheMainScreenAndStartsOnboarding() {
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()

        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The items must appear in this order: remote, guide, settings.
        assertEquals(listOf(R.id.navigation_remote, R.id.navigation_epg, R.id.navigation_settings),
            (0 until bottomNavigation.menu.size()).map { bottomNavigation.menu.getItem(it).itemId })
        assertNotNull(activity.findViewById<DrawerLayout>(R.id.drawer_layout))
        assertNotNull(activity.supportActionBar)
        // A first launch goes to onboarding.
        assertEquals(R.id.onboardingFragment, destination(activity))
        // without a store there is no subscriber status, and so no ad
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.bannerContainer).childCount)
    }

    @Test
    @Config(shadows = [PlayStoreDouble.Installer::class])
    fun aNonSubscriberGetsTheBannerOfTheRemoteConfigAdModeWhichStaysEmptyWithoutFill() {
        val banner = launch().findViewById<ViewGroup>(R.id.bannerContainer)
        // The banner is added only once the subscriber status has arrived, which one idle does not
        // reach, so awaitMain polls for up to its 10 s default.
        awaitMain { banner.childCount == 1 }

        // ad mode 0 of the remote config defaults: the AdMob manager's banner
        val adView = banner.getChildAt(0) as AdView
        // A minute of looper time lets queued ad work run; the AdView's inner group must still be
        // empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(0, (adView.getChildAt(0) as ViewGroup).childCount)
    }

    /** A later launch with a chosen box, the stacked pad shown last. */
    private fun laterLaunch(): MainActivity {
        RemoteApplication.manager.appStartNumber = 3
        RemoteApplication.manager.tvDecoder = UPnPDevice("127.0.0.1", "TV Decoder")
        RemoteApplication.manager.isRemoteModeCarousel = false
        // The looper is run so that the first navigation settles before the destination is read.
        return launch().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun laterLaunchWithAChosenBoxGoesToThePadShownLast() {
        val activity = laterLaunch()
        assertEquals(R.id.splashFragment, destination(activity))

        // no box answers a scan here, so the splash moves on when its 30 s wait ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(R.id.stackedFragment, destination(activity))
    }

    @Test
    fun theToolbarMenuHoldsTheItemsOfTheScreenShown() {
        val activity = laterLaunch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // the menu as Android builds it into the toolbar, after the screen change
        val menu = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.binding.toolbar.menu }
        // Ids of the visible items only, in menu order.
        val shown = { menu().let { m -> (0 until m.size()).map { m.getItem(it) }.filter { it.isVisible }.map { it.itemId } } }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(listOf(R.id.toolbar_menu_carousel, R.id.toolbar_menu_voice_reco), shown())

        bottomNavigation.selectedItemId = R.id.navigation_epg
        assertEquals(R.id.epgFragment, destination(activity))
        assertEquals(listOf(R.id.toolbar_menu_favorites), shown())
        // The favorites action replaces its own item with the list item.
        menu().performIdentifierAction(R.id.toolbar_menu_favorites, 0)
        assertEquals(listOf(R.id.toolbar_menu_list), shown())

        bottomNavigation.selectedItemId = R.id.navigation_remote
        assertEquals(listOf(R.id.toolbar_menu_carousel, R.id.toolbar_menu_voice_reco), shown())
        // The carousel item switches to the carousel pad, and the toolbar then offers the stacked
        // pad in its place.
        menu().performIdentifierAction(R.id.toolbar_menu_carousel, 0)
        assertEquals(R.id.carouselFragment, destination(activity))
        assertEquals(listOf(R.id.toolbar_menu_stacked, R.id.toolbar_menu_voice_reco), shown())
    }
}
