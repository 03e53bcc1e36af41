/*
 * Keeps one Google Play Billing connection for subscriptions and publishes product details and
 * subscriber status as LiveData. connect builds the client and starts an async connection. When
 * setup reports OK, the code queries purchase history, product details for
 * SubscriptionSkus.subscriptionSkus and current subscription purchases. Purchases from that query
 * or from the purchase flow go through processPurchasesAsync, which keeps only PURCHASED ones that
 * pass the PurchaseVerifier check, posts the status on the main thread, then acknowledges them on
 * IO. connect must run before any other public method, since billingClient is set only in
 * initBillingClient.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import dev.renlalin.boxremote.billing.BillingRepository.SubscriptionSkus
import dev.renlalin.boxremote.billing.PurchaseVerifier
import dev.renlalin.boxremote.billing.SubscriberStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * BillingRepository, manages connection and business flow
 * with Google Play Billing Library
 */
class BillingRepository private constructor(
    private val context: Context,
    private val security: PurchaseVerifier
) : PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Holds the single repository instance for the process.
     */
    companion object Factory {

        @Volatile
        private var instance: BillingRepository ?= null

        fun getOrCreate(context: Context, security: PurchaseVerifier): BillingRepository {
            // Double-checked locking: the first read skips the lock once an instance exists, and
            // the second read inside synchronized stops two racing threads from each creating one.
            // @Volatile makes the write visible to other threads. Later calls ignore their
            // arguments and return the first instance.
            return instance ?: synchronized(this) {
                instance ?: BillingRepository(context, security).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Assigned only in initBillingClient, so reading it before connect throws
     * UninitializedPropertyAccessException. Each connect call replaces it with a new client.
     */
    private lateinit var billingClient: BillingClient

    /**
     * The mutable backing fields are private, and observers only get the read-only LiveData views
     * below.
     */
    private val productDetailsLiveData = MutableLiveData<List<ProductDetails>>()
    val productDetails: LiveData<List<ProductDetails>>
        get() = productDetailsLiveData

    private val purchaseStateLiveData = MutableLiveData<SubscriberStatus>()
    val purchaseState: LiveData<SubscriberStatus>
        get() = purchaseStateLiveData

    /**
     * initialize Google Play Billing Library
     */
    private fun initBillingClient() {
        // setListener(this) routes purchase-flow results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // The result arrives later in onBillingSetupFinished, which starts the queries.
        connectToPlayBillingServiceAsync()
    }

    /**
     * Check if subscriptions are supported on user's device
     */
    private fun isSubscriptionSupported(): Boolean {
        val response = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        // Starts as true, and only an OK response keeps it that way.
        var isSubscriptionsSupported = true
        when (response.responseCode) {
            BillingClient.BillingResponseCode.OK -> { }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // reconnect and report as unsupported for now
                isSubscriptionsSupported = false
                // The reconnect runs in the background, so this call still returns false and
                // queryPurchases skips this round. The setup callback after reconnecting queries
                // purchases again.
                connectToPlayBillingServiceAsync()
            }
            else -> {
                isSubscriptionsSupported = false
                response.debugMessage
            }
        }

        return isSubscriptionsSupported
    }

    /**
     * queries products by Product ID
     * queried values is our subscription's detail to
     * present user's on paywall
     */
    private fun queryProductDetails(productIDs: List<String>) {
        // QueryProductDetailsParams products
        val params = mutableListOf<QueryProductDetailsParams.Product>()
        // Builds one SUBS product entry per ID, in the order given.
        productIDs.forEach {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            params.add(product)
        }

        val detailsParams = QueryProductDetailsParams.newBuilder()
        detailsParams.setProductList(params)

        // The callback comes from the billing library, so it only forwards to
        // onProductDetailsResponse, which moves to the main thread.
        billingClient.queryProductDetailsAsync(detailsParams.build()) {
                billingResult, productDetailsList -> onProductDetailsResponse(billingResult, productDetailsList)
        }
    }

    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Query ProductDetails was successful.
                // therefore we should have a valid set of ProductDetails to use when
                // presenting paywall to user.

                // post the result into LiveData on the main thread
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    // LiveData.value may only be set on the main thread, hence the Main
                    // dispatcher. A non-OK response leaves the previous list in place.
                    productDetailsLiveData.value = productDetailsList
                }
            }
            else -> {
                billingResult.debugMessage
            }
        }
    }

    private fun queryPurchases() {
        // is supported
        if (!isSubscriptionSupported()) return

        // query purchases
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)

        // Results go to onPurchasesResponse, which processes only OK responses.
        billingClient.queryPurchasesAsync(params.build()) {
                billingResult, purchaseList -> onPurchasesResponse(billingResult, purchaseList)
        }
    }

    private fun onPurchasesResponse(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>
    ) {
        // A non-OK response leaves purchaseState unchanged. An OK response with an empty list
        // still posts a non-subscriber status through processPurchasesAsync.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) processPurchasesAsync(purchaseList)
    }

    /**
     * callbacks
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            // All three calls are asynchronous, so their callbacks may finish in any order.
            BillingClient.BillingResponseCode.OK -> {
                // the billing client is ready

                // clear local billing cache
                clearBillingCacheAsync()
                // load product details
                queryProductDetails(SubscriptionSkus.subscriptionSkus)
                // update for cached purchases
                queryPurchases()
            }

            // Unavailable billing and other errors start no retry, so nothing is queried until
            // connect is called again.
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                billingResult.debugMessage
            }

            else -> {
                billingResult.debugMessage
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // connectToPlayBillingServiceAsync checks isReady first, so a spurious disconnect does not
        // start a second connection.
        connectToPlayBillingServiceAsync()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list changes nothing.
                purchaseList?.let {
                    processPurchasesAsync(it)
                }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // means user already owns this item
                billingResult.debugMessage
                // Re-querying refreshes the subscriber status from the purchases already owned.
                queryPurchases()
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingServiceAsync()
            }
            else -> {
                billingResult.debugMessage
            }
        }
    }

    /**
     * launches billing
     */
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        // first, just retrive from array
        val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
        // should validate null type
        offerToken?.let {
            // Only the token of the first subscription offer is used. When that token is null, no
            // billing flow is launched.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(it)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The outcome is delivered asynchronously to onPurchasesUpdated, not returned here.
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * query purchase history associated with the user
     */
    private fun clearBillingCacheAsync() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)

            // The callback discards both the result and the history, and nothing else waits for
            // this query.
            billingClient.queryPurchaseHistoryAsync(
                params.build()
            ) { _, _ -> }
        }
    }

    /**
     * establish new connection to play billing
     */
    private fun connectToPlayBillingServiceAsync() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Skips startConnection while the client is ready. Passing this repository as the
            // listener sends setup and disconnect events back to its own callbacks.
            if (!billingClient.isReady) {
                val listener = this@BillingRepository
                billingClient.startConnection(listener)
            }
        }
    }

    /**
     * verify valid purchase
     */
    private fun verifyPurchase(purchase: Purchase): Boolean {
        // The verifier checks the signature of the purchase's original JSON against the supplied
        // public key.
        val base64PublicKey = security.base64EncodedPublicKeyGoogle
        val signedData = purchase.originalJson
        val signature = purchase.signature
        return security.verifyPurchase(
            base64PublicKey,
            signedData,
            signature
        )
    }

    /**
     *  process new purchases
     *  (could be called for both new purchases or restored purchases
     *  during onPurchasesUpdated in PurchasesUpdatedListener)
     */
    private fun processPurchasesAsync(purchasesResult: List<Purchase>) = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    ).launch {
        // Filled on IO and read on Main only after the loop has finished, because the Main launch
        // comes after the loop.
        val validPurchases = mutableListOf<Purchase>()
        purchasesResult.forEach {
            when (it.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // Example: for three purchases, one PURCHASED and verified, one PENDING, and
                    // one PURCHASED that fails verification, validPurchases holds one entry. The
                    // status then becomes true and only that purchase is acknowledged.
                    if (verifyPurchase(it)) validPurchases.add(it)
                }
                Purchase.PurchaseState.PENDING -> {
                    // here is when should show user pending state
                }
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                }
            }
        }
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // The subscriber status is true exactly when at least one purchased, verified purchase
            // exists.
            when (validPurchases.isEmpty()) {
                true -> {
                    purchaseStateLiveData.value = SubscriberStatus(false)
                }
                else -> {
                    purchaseStateLiveData.value = SubscriberStatus(true)
                    // Acknowledgement starts after the status is posted and runs on its own IO
                    // coroutine.
                    acknowledgeNonConsumablePurchasesAsync(validPurchases)
                }
            }
        }
    }

    /**
     * acknowledge a purchase
     */
    private fun acknowledgeNonConsumablePurchasesAsync(
        nonConsumables: List<Purchase>
    ) = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        nonConsumables.forEach {
            // Purchases that are already acknowledged are skipped, so repeated queries don't
            // acknowledge them again.
            if (!it.isAcknowledged) {
                val params =
                    AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(it.purchaseToken)
                        .build()
                // Failed acknowledgements are not retried here. The next purchase query sends the
                // still-unacknowledged purchase through this path again.
                billingClient.acknowledgePurchase(params) { billingResult ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // purchase acknowledged
                        }

                        else -> {
                            billingResult.debugMessage
                        }
                    }
                }
            }
        }
    }

    fun endConnection() {
        // Releases the connection. A later connect builds a new client instead of reusing this
        // one.
        billingClient.endConnection()
    }

    /**
     * connect to billing client
     */
    fun connect() {
        // init billing
        initBillingClient()
    }
}
