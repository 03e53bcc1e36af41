/*
 * Drives MainActivity under Robolectric from the launcher intent, with settings already on top,
 * and checks what the settings rows, the drawer, push messages and a migration config do to
 * navigation and to the activities started. Each test reaches the current screen through shown,
 * the last child fragment of the nav host, and the settings views through the data binding of that
 * fragment's view. Navigation and fragment transactions are posted, so every action is followed by
 * idle. Billing work runs on other threads, so the purchase test waits with awaitUntil instead.
 */
package dev.renlalin.wearliveboxremote.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingRepository
import app.base.FirebaseGroup
import app.databinding.ButtonTextBinding
import app.databinding.SettingsBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.RemoteMessage
import dev.renlalin.stubs.PlayStoreDouble
import dev.renlalin.boxremote.billing.PurchaseVerifier
import dev.renlalin.boxremote.billing.SubscriberStatus
import dev.renlalin.boxremote.manager.notifications.MyFirebaseMessagingService
import dev.renlalin.boxremote.manager.notifications.NotifEventBus
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.config.Config as MigrationConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Settings, web page, push-message dialog, migration and drawer, from the launcher's MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @After
    fun forgetTheLastPushMessage() {
        // The bus keeps its last message past the test; clearing it stops the next test's activity
        // from showing a stale dialog.
        NotifEventBus.events.value = null
    }

    @Test
    fun settingsSwitchesAreStoredAndShownAgainOnTheNextStart() {
        val first = launch()
        val switches = settings(first.get()).run { listOf(switch1, switch2, switch3) }
        // The expected values are the opposite of what the switches showed, so the test holds
        // whatever the stored defaults are.
        val flipped = switches.map { !it.isChecked }

        switches.forEach { it.performClick() }
        // No looper idling happens before this check, so each click must have written its value to
        // the manager by the time performClick returns.
        RemoteApplication.manager.run { assertEquals(flipped, listOf(isScanAtStart, isOkBackFeedback, isVibrator)) }
        // The first activity is destroyed before relaunching, so the second start can only get the
        // switch states from stored settings, not from the old views.
        first.pause().stop().destroy()

        val shownAgain = settings(launch().get()).run { listOf(switch1, switch2, switch3) }
        assertEquals(flipped, shownAgain.map { it.isChecked })
    }

    @Test
    fun settingsRowsOpenThePurchaseScreenAndTheHelpPageWithItsUrl() {
        val activity = launch().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        settings(activity).incRemoteSelect.performClick()
        idle()
        assertEquals(R.id.purchaseFragment, nav.currentDestination!!.id)

        // Popping back returns to settings, so the help row is clicked on a freshly shown settings
        // view.
        nav.popBackStack()
        idle()
        settings(activity).helpCenter.performClick()
        idle()
        assertEquals(R.id.webViewFragment, nav.currentDestination!!.id)
        // The WebView shadow records the last URL passed to loadUrl, so this checks what the
        // fragment asked to load without any network.
        val page = shown(activity).requireView().findViewById<WebView>(R.id.webview)
        assertEquals(activity.getString(R.string.help_url), shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aPushMessageToNonSubscribersOpensTheDialogWithItsTitleAndText() {
        val activity = launch().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // A message for the subscribers' group leaves navigation on settings; only the
        // non-subscriber topic opens the dialog here.
        service.onMessageReceived(message(FirebaseGroup.GROUP_SUBSCRIBERS, "For subscribers"))
        idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)

        service.onMessageReceived(message(FirebaseGroup.GROUP_NON_SUBSCRIBERS, "New channels"))
        idle()
        assertEquals(R.id.cloudMessagingDialogFragment, nav.currentDestination!!.id)
        val dialog = shown(activity).requireView()
        assertEquals("New channels", dialog.findViewById<TextView>(R.id.notif_title).text.toString())
        assertEquals("Ten more in the guide", dialog.findViewById<TextView>(R.id.notif_message).text.toString())

        // OK dismisses the dialog and navigation returns to settings.
        dialog.findViewById<View>(R.id.btnOk).performClick()
        idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aMigrationConfigOpensTheMigrationScreenWhoseButtonOpensTheNewAppsPage() {
        val activity = launch().get()
        // Setting the view model's config LiveData directly, with the migration flag on and a
        // target address, is enough to move navigation to the migration screen.
        activity.viewModel.config.value = MigrationConfig(true, "https://example.com/new-app")
        idle()
        assertEquals(R.id.migrationFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)

        // The migration screen's root is bound as ButtonTextBinding; its button must start an
        // ACTION_VIEW intent for the same address the config carried.
        DataBindingUtil.getBinding<ButtonTextBinding>(shown(activity).requireView())!!.button.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/new-app", opened.dataString)
    }

    @Test
    fun drawerItemsOpenPurchaseAndTermsAndTheContactButtonsSendTheMailOrOpenHelp() {
        val activity = launch().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Items are triggered through performIdentifierAction, which runs the menu's item handling
        // without opening the drawer.
        val drawer = activity.binding.navigationView.menu

        drawer.performIdentifierAction(R.id.drawer_delete_ads, 0)
        idle()
        assertEquals(R.id.purchaseFragment, nav.currentDestination!!.id)

        drawer.performIdentifierAction(R.id.drawer_terms_of_use, 0)
        idle()
        val page = shown(activity).requireView().findViewById<WebView>(R.id.webview)
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(page).lastLoadedUrl)

        // "Send anyway" composes the mail, "Open help" opens the help page
        drawer.performIdentifierAction(R.id.drawer_contact, 0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // The mail is wrapped in a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf(activity.getString(R.string.contact_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // The contact dialog is opened again because its negative button closed the first one.
        drawer.performIdentifierAction(R.id.drawer_contact, 0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        val help = shown(activity).requireView().findViewById<WebView>(R.id.webview)
        assertEquals(activity.getString(R.string.help_url), shadowOf(help).lastLoadedUrl)
    }

    @Test
    @Config(shadows = [PlayStoreDouble.Installer::class])
    fun deleteAdsListsTheStoresProductAndABadlySignedPurchaseLeavesTheUserUnpaid() {
        // open is called before launch so the billing client finds the store double when the
        // activity starts.
        PlayStoreDouble.open()
        val activity = launch().get()
        settings(activity).incRemoteSelect.performClick()
        idle()
        val list = shown(activity).requireView().findViewById<RecyclerView>(R.id.subs_inventory)
        // The product list is filled asynchronously from the billing client, so it is polled until
        // exactly one row is bound.
        awaitUntil { list.childCount == 1 }

        val row = list.getChildAt(0)
        assertEquals("Premium ", row.findViewById<TextView>(R.id.sku_title).text.toString())
        assertEquals("1,99 € per month", row.findViewById<TextView>(R.id.sku_price).text.toString())
        row.findViewById<View>(R.id.btnBuy).performClick()
        // Buy must launch the store's purchase flow exactly once.
        assertEquals(1, PlayStoreDouble.launches)

        // The store answers the purchase flow through the listener the app gave it, with a purchase whose signature the app key refuses.
        val statuses = mutableListOf<SubscriberStatus>()
        activity.viewModel.subscriberStatusLiveData.observeForever { statuses += it }
        // Statuses published before the purchase are counted, so the wait below ends only on one
        // that the purchase caused.
        val before = statuses.size
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // getOrCreate is expected to return the repository the activity already uses, so this call
        // takes the same path as the store's own purchase listener.
        BillingRepository.getOrCreate(activity, PurchaseVerifier("", ""))
            .onPurchasesUpdated(ok, mutableListOf(Purchase("""{"productId":"monthly_sub","purchaseToken":"bought"}""", "bm90IHNpZ25lZA==")))
        awaitUntil { statuses.size > before }

        assertEquals(SubscriberStatus(false), statuses.last())
        // The drawer header text must also show the non-subscriber title, not just the LiveData
        // value.
        assertEquals(activity.getString(R.string.navigation_drawer_header_non_subscriber), activity.contentBinding!!.titleText.text.toString())
        // A purchase that fails verification must not be acknowledged, so the double records no
        // acknowledgement.
        assertTrue(PlayStoreDouble.acknowledged.isEmpty())
    }

    /** Billing answers on its own threads and then on the main looper. */
    private fun awaitUntil(condition: () -> Boolean) {
        // Gives billing up to 10 s, advancing the looper 100 ms and sleeping 20 ms per round. The
        // final assertTrue turns a timeout into a failed test rather than a silent pass.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun message(group: FirebaseGroup, title: String) = RemoteMessage(
        "/topics/${group.groupName}", mapOf("topic" to group.groupName),
        RemoteMessage.Notification(title, "Ten more in the guide"))

    /**
     * Starts from the launcher intent on a later launch and goes to settings before the activity
     * shows, as the bottom navigation would; the splash, left behind, then stays put.
     */
    private fun launch(): ActivityController<MainActivity> {
        // Not the first start, so the splash does not route into onboarding.
        RemoteApplication.manager.appStartNumber = 5L
        val app = RuntimeEnvironment.getApplication()
        // The package manager's launcher entry, so MainActivity starts with the same intent a
        // launcher would use.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start()
        // Idling after create and start runs the pending fragment transactions, so the nav host
        // and its controller exist before navigate is called.
        shadowOf(Looper.getMainLooper()).idle()
        Navigation.findNavController(controller.get(), R.id.nav_host_fragment).navigate(R.id.settingsFragment)
        // Resume and visible come only after the navigation, so settings is already on top when
        // the activity first shows.
        return controller.postCreate(null).resume().visible().also { idle() }
    }

    private fun settings(activity: MainActivity): SettingsBinding =
        DataBindingUtil.getBinding(shown(activity).requireView())!!

    private fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * idleFor advances the looper clock by 100 ms, so work posted with a delay of up to 100 ms
     * runs too, unlike a plain idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
