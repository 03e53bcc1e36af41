/*
 * Shows purchasable SKUs in a RecyclerView, one inflated item_sku_details row per entry.
 * submitSkus swaps in the list that getItemCount and onBindViewHolder read. Each bind wires the
 * row's buy button to the SkuClickListener wrapper, which passes the tapped SKU on to the caller's
 * lambda.
 */
package dev.renlalin.wearliveboxremote.ui.billing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.boxremote.billing.AugmentedSkuDetails
import dev.renlalin.wearliveboxremote.R

class SkuAdapter(private val onClickListener: SkuClickListener) :
    RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {

    private var skus: List<AugmentedSkuDetails> = emptyList()

    class SkuClickListener(private val clickListener: ((sku: AugmentedSkuDetails?) -> Unit)) {
        fun notifyClick(sku: AugmentedSkuDetails?) = clickListener(sku)
    }

    private fun getSku(position: Int): AugmentedSkuDetails? {
        // Returns null only while the list is empty; otherwise position must lie inside skus,
        // which RecyclerView keeps below getItemCount.
        return if (skus.isEmpty()) null else skus[position]
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        // The click listener is replaced on every bind, so a recycled row reports the SKU it now
        // shows, not its earlier one.
        getSku(position).let { sku ->
            holder.itemView.findViewById<AppCompatButton>(R.id.btnBuy)
                .setOnClickListener {
                    onClickListener.notifyClick(sku)
                }

            holder.bind(sku)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkuViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sku_details,
                parent,
                false
            )
        )

    fun submitSkus(list: List<AugmentedSkuDetails>) {
        // List equality compares elements in order, so an equal but separate list skips the full
        // refresh too.
        if (list != this.skus) {
            this.skus = list
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return skus.size
    }

    inner class SkuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(sku: AugmentedSkuDetails?) {
            sku?.let { s ->
                itemView.run {
                    findViewById<AppCompatTextView>(R.id.sku_title).run {
                        // Cut the title at the first '('
                        text = s.title?.let {
                            when {
                                // Keeps the text before the first '(', trailing space included:
                                // "Monthly (Remote)" becomes "Monthly ".
                                it.contains("(") -> it.substring(0, it.indexOf("("))
                                else -> it
                            }
                        }
                    }
                    findViewById<AppCompatTextView>(R.id.sku_description).text = s.description
                    findViewById<AppCompatTextView>(R.id.sku_price).text =
                        this.resources.getString(R.string.subscription_price, s.price)
                }
            }
        }
    }
}
