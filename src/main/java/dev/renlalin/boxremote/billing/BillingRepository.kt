package dev.renlalin.boxremote.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.billing.BillingRepository as LocalBillingDataSource
import xms.bridge.core.utils.IapAvailability
import dev.renlalin.boxremote.utils.AppLog

/**
 * Repository module for handling data operations. Pulls SkuDetails information, exposes the
 * purchase status and initiates purchases.
 *
 *
 * In order to access the repository, use the [getRepository] method of the companion object.
 * Note that you should use the application context to create the repository; otherwise, you
 * risk leaking the current [android.app.Activity] or other contextual information.
 */
class BillingRepository private constructor(context: Context, security: PurchaseVerifier) {
  object SubscriptionSkus {
    val subscriptionSkus:List<String> = listOf("monthly_sub")
  }

  private var playDataSource: HmsBillingRepository? = null
  private var localDataSource: LocalBillingDataSource? = null

  val skuDetailsLiveData: LiveData<List<AugmentedSkuDetails>>
  val purchaseUpdatesLiveData: LiveData<SubscriberStatus>

  /***********************************************************************
   * Lifecycle methods
   */
  /**
   * Ends the connections of the local data source, if it is in use.
   */
  fun endDataSourceConnections() {
    // Only the local source has connections to end here; with the Hms source this does nothing.
    localDataSource?.endConnection()
    AppLog.logDebug(TAG, "endDataSourceConnections")
  }

  /**
   * Launches the billing flow for a purchase through the data source in use.
   *
   * @param activity to use to start the billing flow
   * @param augmentedSkuDetails The sku properties you're trying to purchase
   */
  fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
    // The same check as in init picks the source created there; the other source is null, so its
    // call does nothing.
    if(IapAvailability.isHms()) {
      playDataSource?.launchBillingFlow(activity)
    } else {
      localDataSource?.productDetails?.value?.find { it.productId == augmentedSkuDetails.sku }
        ?.let { localDataSource?.launchPurchaseFlow(activity, it) }
    }
  }

  /**
   * Starts the connections of the data source in use.
   */
  fun startDataSourceConnections(activity: Activity?) {
    AppLog.logDebug(TAG, "startDataSourceConnections")
    if (IapAvailability.isHms()) {
      playDataSource?.startDataSourceConnections(activity)
    } else {
      localDataSource?.connect()
    }
  }

  fun handleActivityResult(data: Intent) {
    // Only the Hms source takes activity results; otherwise the intent is ignored.
    if (IapAvailability.isHms()) {
      playDataSource?.handleActivityResult(data)
    }
  }

/**
 * Picks the data source and takes its LiveData for this repository.
 */
init {
  // Exactly one data source is created and the other stays null; both LiveData vals must be set in
  // either branch.
  if (IapAvailability.isHms()) {
    playDataSource = HmsBillingRepository.getInstance(context, security)
    skuDetailsLiveData = playDataSource!!.products
    purchaseUpdatesLiveData = playDataSource!!.purchaseStatus
  } else {
    localDataSource = LocalBillingDataSource.getOrCreate(context, security)
    skuDetailsLiveData = localDataSource!!.productDetails.map { list -> list.map {
      AugmentedSkuDetails(it.productId, it.productType, it.subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice, it.title, it.description, null)
    } }
    purchaseUpdatesLiveData = localDataSource!!.purchaseState
  }
}

  companion object factory {
    private const val TAG = "BillingRepository"

    @Volatile
    private var instance: BillingRepository? = null

    /**
     * Helper method to get the repository.
     *
     * @param context the [Context] of the application/service/etc
     * @return returns a fully constructed [BillingRepository]
     */
    fun getRepository(context: Context, security: PurchaseVerifier): BillingRepository {

      // The volatile read skips the lock once an instance exists, so the context and security
      // passed to later calls are ignored.
      return instance ?: synchronized(this) {
        // The second check under the lock keeps two racing callers from each building an instance.
        instance ?: BillingRepository(context, security).also {
          instance = it
        }
      }
    }
  }
}
