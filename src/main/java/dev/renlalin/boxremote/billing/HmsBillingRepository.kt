/*
 * Wraps the HMS in-app purchase client for one subscription product and exposes the results as
 * LiveData. startDataSourceConnections creates the client and checks the environment; only after
 * that check succeeds does it query product info and owned subscriptions. Product info goes into
 * productsSource and is mapped through products to AugmentedSkuDetails. Owned purchases and
 * purchase-activity results both pass through handlePurchase, which checks validity and signature
 * with PurchaseVerifier before posting a SubscriberStatus on the main thread. launchBillingFlow
 * and handleActivityResult read the lateinit hmsBillingClient, so startDataSourceConnections must
 * have run first.
 */
package dev.renlalin.boxremote.billing

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import dev.renlalin.boxremote.utils.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * HmsBillingRepository
 */
class HmsBillingRepository private constructor(
    private val context: Context,
    private val security: PurchaseVerifier,
) {
    /**
     * Assigned only in initBillingClient. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hmsBillingClient: IapClient

    companion object {
        @Volatile
        private var INSTANCE: HmsBillingRepository? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the recheck inside synchronized stops two first callers from building two instances.
         * Later calls return the first instance and ignore their own context and security
         * arguments.
         */
        fun getInstance(context: Context, security: PurchaseVerifier): HmsBillingRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HmsBillingRepository(
                    context,
                    security
                )
                    .also {
                        INSTANCE = it
                    }
            }
        }
    }


    // billing use livedata in normal ways
    private val productsSource = MutableLiveData<List<ProductInfo>>()

    /**
     * Keeps input order, copying id, price, name and description, with null in the second and
     * sixth constructor slots. An empty list yields an empty result.
     */
    private fun buildProductList(list: List<ProductInfo>): List<AugmentedSkuDetails> {
        val resultList = ArrayList<AugmentedSkuDetails>()
        for (productInfo in list) {
            AppLog.logDebug(
                "HmsBillingRepository",
                ("productInfo = "
                        + "{currency=" + productInfo.currency + ", "
                        + "price=" + productInfo.price + ", "
                        + "productDesc=" + productInfo.productDesc + ", "
                        + "productId=" + productInfo.productId + ", "
                        + "productName=" + productInfo.productName + "}")
            )
            resultList.add(
                AugmentedSkuDetails(
                    productInfo.productId,
                    null,
                    productInfo.price,
                    productInfo.productName,
                    productInfo.productDesc,
                    null
                )
            )
        }

        return resultList
    }

    /**
     * Recomputed from productsSource on each new value, but only while products has an active
     * observer.
     */
    val products: LiveData<List<AugmentedSkuDetails>> = productsSource.map {
        buildProductList(it)
    }

    private fun createOwnedPurchasesReq(): OwnedPurchasesReq {
        val req = OwnedPurchasesReq()
        // Uses the same subscription price type as the product query, so only subscriptions come
        // back.
        req.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        return req
    }

    private fun createProductInfoReq(): ProductInfoReq {
        val productInfoReq = ProductInfoReq()
        /** priceType: 0: consumable; 1: non-consumable; 2: subscription **/
        productInfoReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        // add your subscription skus
        productInfoReq.productIds = BillingRepository.SubscriptionSkus.subscriptionSkus
        return productInfoReq
    }

    /**
     * Always targets the first entry of subscriptionSkus. An empty list makes first() throw
     * NoSuchElementException.
     */
    private fun createPurchaseIntentReq(): PurchaseIntentReq {
        val req = PurchaseIntentReq()
        req.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION

        /**
         * Please make sure you use the correct product ID.
         */
        req.productId = BillingRepository.SubscriptionSkus.subscriptionSkus.first()

        return req
    }

    /* The value of purchaseStatus should be updated in order to re-compose new values */
    private val _purchaseStatus = MutableLiveData<SubscriberStatus>()

    /**
     * purchaseStatus: subscriber status
     *     true : ACTIVE
     *     false: EXPIRED
     */
    val purchaseStatus: LiveData<SubscriberStatus>
        get() = _purchaseStatus

    /**
     * Parsing purchases data and signatures, and examining their signatures locally
     */
    private fun handlePurchase(purchases: String, signatures: String) {
        AppLog.logDebug(
            "HmsBillingRepository",
            "handlePurchase(json=$purchases, signature=$signatures)"
        )
        try {
            // The constructor parses the JSON. Malformed input throws JSONException, which is
            // caught, and purchaseStatus then keeps its previous value.
            val inAppPurchaseDataBean = InAppPurchaseData(purchases)
            val inAppPurchaseDataBeans = mutableListOf<InAppPurchaseData>()
            // The signature is checked only for a subscription reported valid. Status turns true
            // only when both checks pass: a valid subscription with a failing signature leaves the
            // list empty, giving SubscriberStatus(false).
            if (inAppPurchaseDataBean.isSubValid) {
                if (verifySignature(purchases, signatures)) {
                    AppLog.logDebug("HmsBillingRepository", "purchase is valid")
                    inAppPurchaseDataBeans.add(inAppPurchaseDataBean)
                }
            }
            // LiveData.value may only be set on the main thread, so the assignment is dispatched
            // there in a fresh scope. Each call posts its own status, so a later post overwrites
            // an earlier one.
            CoroutineScope(Job() + Dispatchers.Main).launch {
                _purchaseStatus.value = SubscriberStatus(inAppPurchaseDataBeans.isNotEmpty())
            }
        } catch (e: JSONException) {

        }
    }

    /*
     * initBillingClient
     */
    private fun initBillingClient(activity: Activity?) {
        hmsBillingClient = Iap.getIapClient(context)
        // The environment is checked before any query. Both queries start only from the success
        // branch, so a failure here leaves products and purchaseStatus unset.
        hmsBillingClient.isEnvReady()
            .addOnSuccessListener {
                AppLog.logDebug("HmsBillingRepository", "Environment is ready")
                queryProductInfo()
                queryOwnedPurchases()
            }
            .addOnFailureListener { e ->
                if (e is IapApiException) {
                    val apiException = e
                    val returnCode = apiException.statusCode
                    val status = apiException.status
                    Toast.makeText(context,"Environment is not ready error: $returnCode", Toast.LENGTH_SHORT).show()
                    // Sign-in is resolved only when the user is not logged in, a resolution exists
                    // and an activity was passed. 234 keeps this result apart from the purchase
                    // flow's 123. Send failures are swallowed.
                    if (status.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN && activity != null) {
                        if (status.hasResolution()) {
                            try {
                                val activity1 = activity
                                status.startResolutionForResult(
                                    activity1,
                                    234
                                )
                            } catch (exp: IntentSender.SendIntentException) {
                            }
                        }
                    } else if (status.statusCode == OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
                        // An unsupported region is only logged; no status is posted.
                        AppLog.logDebug(
                            "HmsBillingRepository",
                            "The current region does not support HUAWEI IAP."
                        )
                    }
                }
            }
    }

    /**
     * Use your public key to verify the signature.
     * @param signedData   Purchase data in JSON string format
     * @param signature    Signature passed along with the purchase data
     * @return Verification result
     */
    private fun verifySignature(signedData: String, signature: String): Boolean {
        // Uses the HMS key with the SHA256 path. It returns false if the key, data or signature is
        // empty. It throws IOException for a malformed key, which handlePurchase does not catch.
        return security.verifyHmsPurchase(security.base64EncodedPublicKeyHms, signedData, signature)
    }

    /**
     * Launch Billing Flow
     */
    fun launchBillingFlow(activity: Activity) {
        // On failure, the user sees only the numeric status code and the detailed status goes to
        // the log. Non-IapApiException failures are ignored.
        hmsBillingClient.createPurchaseIntent(createPurchaseIntentReq())
            .addOnSuccessListener(PurchaseIntentSuccessListener(activity))
            .addOnFailureListener { e ->
                if (e is IapApiException) {
                    val apiException = e
                    val returnCode = apiException.statusCode
                    AppLog.logWarning(
                        "HmsBillingRepository",
                        "createPurchaseIntent failed : ${apiException.status}"
                    )
                    Toast.makeText(context,"Environment is not ready error: $returnCode", Toast.LENGTH_SHORT).show()
                }
            }
    }

    private class PurchaseIntentSuccessListener(private val activity: Activity) :
        OnSuccessListener<PurchaseIntentResult?> {
        override fun onSuccess(result: PurchaseIntentResult?) {
            // A null result throws here. The purchase screen opens only if the status carries a
            // resolution.
            val status = result!!.status
            if (status.hasResolution()) {
                try {
                    val activity1 = activity
                    status.startResolutionForResult(
                        activity1,
                        123
                    )
                } catch (exp: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * querySubscriberStatus
     */
    private fun queryOwnedPurchases() {
        AppLog.logDebug("HmsBillingRepository", "queryOwnedPurchases")
        hmsBillingClient.obtainOwnedPurchases(createOwnedPurchasesReq())
            .addOnSuccessListener { result ->
                AppLog.logDebug(
                    "HmsBillingRepository",
                    "queryOwnedPurchases success: ${result?.inAppPurchaseDataList}"
                )
                // A null result, a null list or an empty list all post SubscriberStatus(false).
                if (result != null && result.inAppPurchaseDataList != null) {
                    val inAppPurchaseDataList = result.inAppPurchaseDataList
                    if (inAppPurchaseDataList.isEmpty()) {
                        CoroutineScope(Job() + Dispatchers.Main).launch {
                            _purchaseStatus.value = SubscriberStatus(false)
                        }
                    } else {
                        val size = inAppPurchaseDataList.size
                        // Each purchase goes through handlePurchase separately, so the last one
                        // decides. Example: two purchases, the first valid and the second expired,
                        // post true then false, leaving false.
                        for (i in 0 until size) {
                            val inAppPurchaseData = inAppPurchaseDataList[i]
                            // Signatures are read by the same index as the data list, so the two
                            // lists must have matching sizes.
                            val signature = result.inAppSignature[i]
                            handlePurchase(inAppPurchaseData, signature)
                        }
                    }
                } else {
                    CoroutineScope(Job() + Dispatchers.Main).launch {
                        _purchaseStatus.value = SubscriberStatus(false)
                    }
                }
            }
            .addOnFailureListener(OwnedPurchasesFailureListener)
    }

    /**
     * Failures are only logged; purchaseStatus is not updated, so observers keep the previous
     * value.
     */
    private object OwnedPurchasesFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
            if (e is IapApiException) {
                AppLog.logWarning("HmsBillingRepository", e.message)
            }
        }
    }

    /**
     * querySkuDetails
     */
    // queryProductInfo
    private fun queryProductInfo() {
        AppLog.logDebug("HmsBillingRepository", "queryProductInfo")
        // The product ids come from createProductInfoReq, so only the listed subscription skus are
        // returned.
        hmsBillingClient.obtainProductInfo(createProductInfoReq())
            .addOnSuccessListener { result ->
                if (result != null && !result.productInfoList.isEmpty()) {
                    AppLog.logDebug(
                        "HmsBillingRepository",
                        "product info list : ${result.productInfoList}"
                    )
                    productsSource.value = result.productInfoList
                }
            }
            .addOnFailureListener(ProductInfoFailureListener)
    }

    /**
     * Failures are only logged and products is not updated.
     */
    private object ProductInfoFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
            if (e is IapApiException) {
                AppLog.logWarning("HmsBillingRepository", e.message)
            }
        }
    }

    /**
     * startDataSourceConnections. Starts Connection with launching initBillingClient.
     */
    fun startDataSourceConnections(activity: Activity?) {
        AppLog.logDebug("HmsBillingRepository", "startDataSourceConnections")
        // Each call builds a new client and repeats the environment check and both queries.
        initBillingClient(activity)
    }

    /**
     * processPurchases
     */
    fun handleActivityResult(data: Intent) {
        // Parses the purchase activity's result Intent. The returnCode picks the branch.
        val purchaseResultInfo = hmsBillingClient.parsePurchaseResultInfoFromIntent(data)
        val responseCode = purchaseResultInfo.returnCode
        when (responseCode) {
            OrderStatusCode.ORDER_STATE_CANCEL -> {
                AppLog.logDebug("HmsBillingRepository", "Order CANCEL")
            }
            // Only success re-runs handlePurchase and updates purchaseStatus. Cancel, failure and
            // already-owned are only logged, and other codes are ignored.
            OrderStatusCode.ORDER_STATE_SUCCESS -> {
                AppLog.logDebug("HmsBillingRepository", "Order STATE SUCCESS")
                val inAppPurchaseData = purchaseResultInfo.inAppPurchaseData
                val inAppSignature = purchaseResultInfo.inAppDataSignature
                handlePurchase(inAppPurchaseData, inAppSignature)
            }
            OrderStatusCode.ORDER_STATE_FAILED -> {
                // order failed
                AppLog.logDebug("HmsBillingRepository", "Order FAILED")
            }
            OrderStatusCode.ORDER_PRODUCT_OWNED -> {
                AppLog.logDebug("HmsBillingRepository", "Order PRODUCT OWNED")
            }
            else -> {
            }
        }
    }
}
