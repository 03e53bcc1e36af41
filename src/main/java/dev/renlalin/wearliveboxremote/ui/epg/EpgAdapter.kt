/*
 * Shows a list that mixes ChannelEpg rows with native ad objects. Each row's view type comes from
 * the class of its item. Ad rows hand the ad to a NativeAdListener holder. Channel rows get fresh
 * click and favorite callbacks, then bind. EpgDiffCallback compares old and new lists across both
 * kinds of item.
 */
package dev.renlalin.wearliveboxremote.ui.epg

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.boxremote.epg.model.ChannelEpg
import dev.renlalin.boxremote.ui.ads.BigNativeAdViewHolder
import dev.renlalin.boxremote.ui.ads.NativeAdListener
import dev.renlalin.boxremote.ui.ads.SmallNativeAdViewHolder
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.ui.SharedViewModel
import org.norvevik.g.ads.formats.UnifiedNativeAd

class EpgAdapter(
    private val viewModel: SharedViewModel,
    private val clickListener: ChannelClickListener,
    private val favoriteListener: FavoriteCheckedListener,
    private val bigNativeAds: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(EpgDiffCallback) {

    /**
     * Only UnifiedNativeAd items get adViewType. Every other item is treated as a channel and
     * later cast to ChannelEpg.
     */
    private val channelViewType = 0
    private val adViewType = 1

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is UnifiedNativeAd) adViewType else channelViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            adViewType -> {
                val item = getItem(position) as UnifiedNativeAd
                val adViewHolder = viewHolder as NativeAdListener
                adViewHolder.onNativeAdLoaded(item)
            }

            else -> {
                val channel = getItem(position) as ChannelEpg
                val holder = viewHolder as ChannelViewHolder
                // Both listeners are replaced on every bind. A recycled holder therefore reports
                // the channel now at its position, not the one it showed before.
                holder.itemView.setOnClickListener {
                    clickListener.onChannelClick(channel)
                }
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.favoriteCheckBox)
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        favoriteListener.onFavoriteChecked(buttonView, channel, isChecked)
                    }
                holder.bind(channel)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // bigNativeAds is fixed when the adapter is built, so every ad row in the list uses the
        // same holder class.
        return if (viewType == adViewType) {
            if (bigNativeAds)
                BigNativeAdViewHolder.create(parent)
            else
                SmallNativeAdViewHolder.create(parent)
        } else {
            ChannelViewHolder.create(parent, viewModel)
        }
    }

    companion object EpgDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * A channel and an ad never match. Two channels match only if name, number and epg are all
         * equal. Two ads match if headline and body are equal. Any other pair is unequal.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is UnifiedNativeAd && newItem is ChannelEpg) {
                false
            } else if (oldItem is ChannelEpg && newItem is UnifiedNativeAd) {
                false
            } else if (oldItem is ChannelEpg && newItem is ChannelEpg) {
                oldItem.name == newItem.name && oldItem.number == newItem.number && oldItem.epg == newItem.epg
            } else if (oldItem is UnifiedNativeAd && newItem is UnifiedNativeAd) {
                oldItem.headline == newItem.headline && oldItem.body == newItem.body
            } else {
                false
            }
        }

        /**
         * Items count as the same only when they are the same object. A new ChannelEpg that is
         * equal in every field is still treated as a removal plus an insertion, not a content
         * change.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is UnifiedNativeAd && newItem is ChannelEpg) {
                false
            } else if (oldItem is ChannelEpg && newItem is UnifiedNativeAd) {
                false
            } else {
                oldItem === newItem
            }
        }
    }

    // Forwards clicks on a channel to the given handler.
    class ChannelClickListener(private val clickHandler: (ChannelEpg) -> Unit) {
        fun onChannelClick(channel: ChannelEpg) = clickHandler(channel)
    }

    /**
     * Wraps a lambda so the adapter can pass the checkbox, its channel and the new checked state
     * to the caller.
     */
    class FavoriteCheckedListener(private val favoriteHandler: (CompoundButton, ChannelEpg, Boolean) -> Unit) {
        fun onFavoriteChecked(buttonView: CompoundButton, channel: ChannelEpg, state: Boolean) = favoriteHandler(buttonView, channel, state)
    }
}
