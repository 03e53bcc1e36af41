// Stand-in for the Play Store (a service outside the app, not rebuilt): the store that the real Play
// Billing library binds to. It answers unpaid: it sells the app's product and has sold nothing.
package dev.renlalin.stubs

import android.app.Activity
import com.android.billingclient.api.*
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * In place of the store service the real BillingClient binds to: it connects, sells what [products]
 * holds and has sold only what a test puts in [purchases]. The launcher or a test class installs it
 * with @Config(shadows = [PlayStoreDouble.Installer::class]).
 */
class PlayStoreDouble : BillingClient() {
    /** Makes BillingClient.newBuilder(...).build() hand out a store double. */
    @Implements(className = "com.android.billingclient.api.BillingClient\$Builder", isInAndroidSdk = false)
    class Installer {
        @Implementation
        fun build(): BillingClient = PlayStoreDouble()
    }

    companion object {
        val products = mutableListOf<ProductDetails>()
        val purchases = mutableListOf<Purchase>()
        val acknowledged = mutableListOf<String>()
        var launches = 0

        /** A store that sells the monthly subscription and has sold and launched nothing yet. */
        fun open() {
            products.clear()
            products += ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }
                .newInstance("""{"productId":"monthly_sub","type":"subs","title":"Premium (Remote)","name":"Premium",
                    "description":"No ads","subscriptionOfferDetails":[{"offerIdToken":"offer-1","pricingPhases":[{"formattedPrice":"1,99 €"}]}]}""")
            purchases.clear()
            acknowledged.clear()
            launches = 0
        }
        private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
    }

    private var ready = false

    override fun startConnection(listener: BillingClientStateListener) {
        ready = true
        listener.onBillingSetupFinished(ok)
    }

    override fun isReady() = ready
    override fun endConnection() { ready = false }
    override fun isFeatureSupported(feature: String) = ok

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(ok, products.toMutableList())

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, purchases.toMutableList())

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(ok, mutableListOf())

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        launches++
        return ok
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        acknowledged += params.purchaseToken
        listener.onAcknowledgePurchaseResponse(ok)
    }

    // Not called by the app.
    override fun getConnectionState() = unused()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unused()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unused()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unused()
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = unused()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unused()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unused()
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unused()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unused()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unused()
    override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) = unused()
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = unused()
    private fun unused(): Nothing = throw UnsupportedOperationException()
}
