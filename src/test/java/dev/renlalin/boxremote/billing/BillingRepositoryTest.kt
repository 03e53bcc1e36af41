/*
 * Robolectric tests of the Play and Huawei billing repositories, run against the PlayStoreDouble
 * installer shadow. The verifier is built from the app's public key, so no purchase made by a test
 * can verify. The tests check the listed subscription, the launch count and the unpaid status.
 * They check that bad Play signatures give no entitlement and no acknowledgement, and that the
 * Huawei store refuses an order whose signature does not verify. record() captures the values
 * posted after subscribing, and awaitUntil runs the looper until the expected values arrive.
 */
package dev.renlalin.boxremote.billing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.OrderStatusCode
import dev.renlalin.stubs.PlayStoreDouble
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's public key from the first commit; no test holds its private half, so nothing here can sign a purchase. */
private const val APP_KEY = "MIIBIjANBgkqhkiG9w0TIMRQGLPFRL6MXLPVAwRBHNQA38qcP9vlRszeam4aFQCRN4iigLg53SuKwvbwiAlEoAXlba6yqkp/YGDKP7RzaeFeguNnndGlvYT6Ak/sUGbPA5m3Nrm2Wz4RTghIgBjLJDOHilmZnxwsHF8NzwTtGkEIfVqvVmkk6nFP41Yxjbxgw2F0pxqy3TFCQW/Obq64zpJGcYIWhRD2Vf5u7KtKlNCV8pCsv3r81wpvismL+kuXpbESYW51CMFMYM/PVWRH09FR7qmOhNAXpq94wUGrt3dUUAK4VgfIeavycdsPT7EQnxYovTkur+ggpVfcMROHdHxDIwk36wZFDILvDSpcYAg5J0gNtcLh3zQc23uqHQIiJdSGWITV"

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStoreDouble.Installer::class])
class BillingRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val verifier = PurchaseVerifier(APP_KEY, APP_KEY)

    /**
     * Runs before each test, so every test starts with the store double opened.
     */
    @Before
    fun openStore() = PlayStoreDouble.open()

    @Test
    fun facadeConnectsListsTheSubscriptionAndLaunchesItsPurchaseWhileUnpaid() {
        val billing = BillingRepository.factory.getRepository(app, verifier)
        // Recording starts before the connection, so the values posted while connecting are
        // caught.
        val skus = billing.skuDetailsLiveData.record()
        val status = billing.purchaseUpdatesLiveData.record()

        billing.startDataSourceConnections(null)
        awaitUntil { skus.isNotEmpty() && status.isNotEmpty() }

        assertEquals(listOf(AugmentedSkuDetails("monthly_sub", "subs", "1,99 €", "Premium (Remote)", "No ads", null)), skus.last())
        assertEquals(SubscriberStatus(false), status.last())

        // Launching only opens the purchase flow; with no purchase result the status stays unpaid.
        billing.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).get(), skus.last().single())
        assertEquals(1, PlayStoreDouble.launches)
        assertEquals(SubscriberStatus(false), status.last())
    }

    @Test
    fun unsignedOrBadlySignedPlayPurchasesAreNotEntitlementAndNotAcknowledged() {
        val billing = BillingRepository.factory.getRepository(app, verifier)
        val status = billing.purchaseUpdatesLiveData.record()
        // One purchase has an empty signature and the other a base64 signature that does not
        // verify against APP_KEY.
        PlayStoreDouble.purchases += Purchase("""{"productId":"monthly_sub","purchaseToken":"unsigned"}""", "")
        PlayStoreDouble.purchases += Purchase("""{"productId":"monthly_sub","purchaseToken":"forged"}""", "bm90IHNpZ25lZA==")

        billing.startDataSourceConnections(null)
        awaitUntil { status.isNotEmpty() }

        assertEquals(SubscriberStatus(false), status.last())
        // Neither purchase is acknowledged, because neither passed verification.
        assertTrue(PlayStoreDouble.acknowledged.isEmpty())
    }

    @Test
    fun huaweiStoreWithoutPurchasesReportsUnpaidAndRefusesABadlySignedOrder() {
        val hms = HmsBillingRepository.getInstance(app, verifier)
        val status = hms.purchaseStatus.record()

        hms.startDataSourceConnections(null)
        awaitUntil { status.isNotEmpty() }
        // A store with no purchases posts exactly one unpaid status.
        assertEquals(listOf(SubscriberStatus(false)), status)

        // Cleared so that only the status posted for the order result is checked.
        status.clear()
        // The return code reports success and the data marks the subscription valid, but the
        // signature fails, so the status must stay unpaid.
        hms.handleActivityResult(Intent()
            .putExtra(IapClient.EXTRA_RETURN_CODE, OrderStatusCode.ORDER_STATE_SUCCESS)
            .putExtra(IapClient.EXTRA_PURCHASE_DATA, """{"productId":"monthly_sub","subIsValid":true}""")
            .putExtra(IapClient.EXTRA_SIGNATURE, "bm90IHNpZ25lZA=="))
        awaitUntil { status.isNotEmpty() }
        assertEquals(listOf(SubscriberStatus(false)), status)
    }

    /** Values the LiveData posts from now on (the one it already holds is dropped). */
    private fun <T> LiveData<T>.record(): MutableList<T> =
        mutableListOf<T>().also { values -> observeForever { values += it }; values.clear() }

    /**
     * Polls every 10 ms for up to 5 s, running the main looper each time so that posted LiveData
     * values are delivered. The final assert fails with "timed out" if done() still does not hold.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out", done())
    }
}
