package dev.renlalin.wearliveboxremote.ui.upnp

import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.stubs.BoxServer
import dev.renlalin.stubs.GuideServer
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.awaitMain
import dev.renlalin.wearliveboxremote.connectWifi
import dev.renlalin.wearliveboxremote.launchMainActivity
import dev.renlalin.wearliveboxremote.quietFor
import dev.renlalin.wearliveboxremote.startAppProcess
import dev.renlalin.wearliveboxremote.ui.MainActivity
import dev.renlalin.wearliveboxremote.ui.settings.EditIpAddressDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.Executors
import com.google.android.material.R as MaterialR

/**
 * Finding the box: the stand-in box answers UPnP searches on 127.0.0.1, where the app's
 * ssdpAddress setting sends them, and the phone is on Wi-Fi, so the app scans as it starts.
 */
@RunWith(RobolectricTestRunner::class)
class FindBoxTest {

    private val app = RuntimeEnvironment.getApplication() as RemoteApplication
    private lateinit var box: BoxServer
    private val guide = GuideServer(emptyMap())

    @Before
    fun onWifiWithTheStandIns() {
        startAppProcess()
        connectWifi()
        RemoteApplication.manager.epgServer = guide.url
        // not the first start: the splash waits for the scan instead of opening onboarding
        RemoteApplication.manager.appStartNumber = 5
    }

    private fun startBox(name: String) {
        box = BoxServer(friendlyName = name)
        RemoteApplication.manager.ssdpAddress = box.ssdpAddress
    }

    @After
    fun stopTheStandIns() {
        box.close()
        guide.close()
    }

    private fun pressVolumeUp(activity: MainActivity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        awaitMain { box.keys.isNotEmpty() }
        assertEquals(listOf(BoxServer.Key(app.getString(R.string.command_vol_up), 0)), box.keys)
    }

    /** Leaves the splash, which would go on to the remote pad once a scan ends, for the guide screen. */
    private fun startOnTheGuideScreen(): ActivityController<MainActivity> {
        val main = launchMainActivity()
        Navigation.findNavController(main.get(), R.id.nav_host_fragment).navigate(R.id.epgFragment)
        return main
    }

    @Test
    fun aFirstStartOnWifiOpensOnboardingWithoutTheWifiWarningAndItsFullScanPicksTheDecoder() {
        startBox("Décodeur TV")
        RemoteApplication.manager.appStartNumber = 0
        val main = launchMainActivity()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.onboardingFragment, Navigation.findNavController(main.get(), R.id.nav_host_fragment).currentDestination?.id)
        assertNull(main.get().findViewById<TextView>(MaterialR.id.snackbar_text))

        awaitMain { RemoteApplication.manager.tvDecoder.host == "127.0.0.1" }
        main.close()
    }

    @Test
    fun wifiChangesDeliveredOnTheConnectivityThreadUpdateTheConnectionState() {
        startBox("Living room box")
        val main = startOnTheGuideScreen()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val connectivityThread = Executors.newSingleThreadExecutor()

        connectivityThread.submit { connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) } }.get()
        awaitMain { main.get().connectionLiveData.value == false }
        connectivityThread.submit { connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) } }.get()
        awaitMain { main.get().connectionLiveData.value == true }
        main.close()
    }

    @Test
    fun fullScanChoosesTheDecoderAndTheScanScreenListsItByName() {
        startBox("Décodeur TV")
        val main = startOnTheGuideScreen()
        // Wi-Fi comes back while the scan of the start runs: the app then scans in full
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

        // the full scan picks the decoder by its name, and the settings keep it
        awaitMain { RemoteApplication.manager.tvDecoder.host == "127.0.0.1" }
        assertEquals("Décodeur TV", RemoteApplication.manager.tvDecoder.friendlyName)

        // the scan screen, from the navigation header, lists the box by its name; choosing it goes back
        main.get().contentBinding!!.backButton.performClick()
        val nav = Navigation.findNavController(main.get(), R.id.nav_host_fragment)
        val list = { main.get().findViewById<RecyclerView>(R.id.devices_list) }
        // the box answers within a second; the user then stops the scan, which shows what it found
        quietFor(1000)
        shadowOf(main.get()).clickMenuItem(R.id.toolbar_menu_stop_scan)
        awaitMain { list()?.visibility == View.VISIBLE && list()!!.childCount == 1 }
        val row = list()!!.getChildAt(0) as ViewGroup
        assertEquals(listOf("127.0.0.1", "Décodeur TV"), (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() })
        list()!!.getChildAt(0).performClick()
        awaitMain { nav.currentDestination?.id == R.id.epgFragment }
        // the header's device list shows it as the chosen one
        assertEquals("127.0.0.1 (Décodeur TV)", main.get().contentBinding!!.deviceSpinner.selectedItem.toString())

        pressVolumeUp(main.get())
        main.close()
    }

    @Test
    fun typedAddressBecomesTheDeviceAndAnEmptyOneChangesNothing() {
        startBox("Living room box")
        val main = startOnTheGuideScreen()
        val nav = Navigation.findNavController(main.get(), R.id.nav_host_fragment)
        val dialog = {
            nav.navigate(R.id.editIpAddressDialogFragment)
            awaitMain { main.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is EditIpAddressDialogFragment && it.view != null } }
            main.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<EditIpAddressDialogFragment>().single().requireView()
        }

        var view = dialog()
        // the field shows the current address (the box is not a decoder by name, so the scan kept it)
        assertEquals("192.168.1.10", view.findViewById<EditText>(R.id.etDecoderIp).text.toString())
        view.findViewById<EditText>(R.id.etDecoderIp).setText("")
        view.findViewById<View>(R.id.btnOk).performClick()
        awaitMain { nav.currentDestination?.id != R.id.editIpAddressDialogFragment }
        assertEquals("192.168.1.10", main.get().viewModel.getSelectedDevice().host)

        view = dialog()
        view.findViewById<EditText>(R.id.etDecoderIp).setText("127.0.0.1")
        view.findViewById<View>(R.id.btnOk).performClick()
        awaitMain { nav.currentDestination?.id != R.id.editIpAddressDialogFragment }
        assertEquals("127.0.0.1", RemoteApplication.manager.tvDecoder.host)

        pressVolumeUp(main.get())
        main.close()
    }
}
