/*
 * Exercises the Huawei branch of the app under Robolectric. Installing the com.huawei.hwid package
 * before each test makes HMS Core appear present, and setting appStartNumber marks a later start.
 * One test feeds an HMS push message for the non-subscriber topic to the messaging service and
 * waits for the navigation graph to show the cloud-messaging dialog with that title. The other
 * hands MainActivity a purchase result in the store's extras format and expects exactly one
 * published status, not subscribed, because the purchase cannot be verified.
 */
package dev.renlalin.wearliveboxremote.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.navigation.Navigation
import app.base.FirebaseGroup
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.push.RemoteMessage
import dev.renlalin.boxremote.billing.SubscriberStatus
import dev.renlalin.boxremote.manager.notifications.MyHmsMessagingService
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.awaitMain
import dev.renlalin.wearliveboxremote.launchMainActivity
import dev.renlalin.wearliveboxremote.quietFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Huawei handlers, on a phone with HMS Core and no Google Play services, where the bridge picks Huawei. */
@RunWith(RobolectricTestRunner::class)
class HuaweiTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun onHmsCoreOnly() {
        // Robolectric's package manager reports only what the test installs, so this is the single
        // package that marks HMS Core as present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        // Not the first start, so the splash does not route into onboarding.
        RemoteApplication.manager.appStartNumber = 5
    }

    /** Starts the app and lets billing's start-up answers arrive. */
    private fun launch(): MainActivity {
        val activity = launchMainActivity().get()
        quietFor(500)
        return activity
    }

    @Test
    fun aPushMessageToNonSubscribersOpensTheDialog() {
        val activity = launch()
        val service = Robolectric.buildService(MyHmsMessagingService::class.java).create().get()
        // The same topic name goes into both the sender path and the data map of the message.
        val topic = FirebaseGroup.GROUP_NON_SUBSCRIBERS.groupName

        service.onMessageReceived(RemoteMessage("/topics/$topic", mapOf("topic" to topic), RemoteMessage.Notification("New channels", "Ten more")))
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Navigation to the dialog is posted, so the test waits on the main looper until the
        // destination changes.
        awaitMain { nav.currentDestination?.id == R.id.cloudMessagingDialogFragment }
        // The dialog is the last fragment in the nav host's child manager, the one this navigation
        // just added.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
        assertEquals("New channels", dialog.requireView().findViewById<TextView>(R.id.notif_title).text.toString())
    }

    @Test
    fun aPurchaseResultReachesTheHuaweiStoreAndAnUnverifiableOneLeavesTheUserUnpaid() {
        val activity = launch()
        val statuses = mutableListOf<SubscriberStatus>()
        // observeForever delivers the current value at once if one exists, so the list is cleared
        // right after to keep only statuses caused by the purchase result.
        activity.viewModel.subscriberStatusLiveData.observeForever { statuses += it }
        statuses.clear()

        // the purchase screen's answer, as Huawei's store returns it to the activity
        shadowOf(activity).callOnActivityResult(123, Activity.RESULT_OK, Intent()
            .putExtra(IapClient.EXTRA_RETURN_CODE, OrderStatusCode.ORDER_STATE_SUCCESS)
            .putExtra(IapClient.EXTRA_PURCHASE_DATA, """{"productId":"monthly_sub","subIsValid":true}""")
            .putExtra(IapClient.EXTRA_SIGNATURE, "bm90IHNpZ25lZA=="))
        awaitMain { statuses.isNotEmpty() }
        // Exactly one status, and it is not subscribed, even though the purchase data claims
        // subIsValid true.
        assertEquals(listOf(SubscriberStatus(false)), statuses)
    }
}
