/*
 * Immutable record of one billing product; every field except sku may be null.
 */
package dev.renlalin.boxremote.billing

data class AugmentedSkuDetails(
  val sku: String,
  val type: String?,
  val price: String?,
  val title:String?,
  val description:String?,
  val originalJson: String?
)
