/*
 * Shows a RecyclerView list that mixes EPG channels with native ads, typed as Any and sorted into
 * three view types by runtime class. onCreateViewHolder builds a holder for each type.
 * onBindViewHolder casts the item and holder back to match. For channel rows it also wires the row
 * click and the favorite checkbox to the two callback wrappers supplied by the caller. Each
 * channel holder receives the SharedViewModel, and list updates are diffed through
 * ChannelDiffCallback.
 */
package app.epg.ui

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ads.AdItemViewHolder
import app.ads.BigNativeAdViewHolder
import app.ads.MaxAdViewHolder
import app.ads.NativeAdViewHolder
import app.tooltip.SharedViewModel
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import dev.renlalin.database_lib.epg.model.ChannelEpg

/**
 * bigNativeAds only chooses the layout for Google NativeAd items; Max ads always get
 * MaxAdViewHolder.
 */
class ChannelEpgAdapter(private val viewModel: SharedViewModel, private val onClickListener: ChannelClickListener, private val onFavoriteCheckedChangeListener: FavoriteCheckListener, private val bigNativeAds: Boolean) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ChannelDiffCallback) {

    /**
     * Type ids returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so the three values must stay distinct.
     */
    private var channelViewType = 0;
    private val nativeAdViewType = 1;
    private val maxAdViewType = 2;

    /**
     * Both wrappers forward their arguments unchanged to the lambda given at construction.
     */
    class ChannelClickListener(private val clickListener: (channel: ChannelEpg) -> Unit) {
        fun onChannelClick(channel: ChannelEpg) = clickListener(channel)
    }

    class FavoriteCheckListener(private val favoriteCheckedChangeListener: (compoundButton: CompoundButton, channel: ChannelEpg, isChecked: Boolean) -> Unit) {
        fun onFavoriteChanged(compoundButton: CompoundButton, channel: ChannelEpg, isChecked: Boolean) = favoriteCheckedChangeListener(compoundButton, channel, isChecked)
    }

    /**
     * Classifies by runtime class with NativeAd checked first, so a list of ChannelEpg, NativeAd,
     * MaxNativeAdView maps to 0, 1, 2, and any other object falls to the channel type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is NativeAd) {
            nativeAdViewType
        } else if (getItem(position) is MaxNativeAdView) {
            maxAdViewType
        } else {
            channelViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == nativeAdViewType) {
            // The cast relies on onCreateViewHolder having built an AdItemViewHolder for both ad
            // types, and the item is passed to bind untyped.
            val adViewHolder = holder as AdItemViewHolder
            val nativeAd = getItem(position)
            adViewHolder.bind(nativeAd)
        } else if (viewType == maxAdViewType) {
            val adViewHolder = holder as AdItemViewHolder
            val nativeMaxAd = getItem(position)
            adViewHolder.bind(nativeMaxAd)
        } else {
            val channel = getItem(position) as ChannelEpg
            val channelEpgViewHolder = holder as ChannelEpgViewHolder
            // Listeners are replaced on every bind so a recycled row reports the channel it now
            // shows, not the one it first held.
            channelEpgViewHolder.itemView.setOnClickListener {
                onClickListener.onChannelClick(channel)
            }
            channelEpgViewHolder.itemView.findViewById<AppCompatCheckBox>(R.id.favorite_button).setOnCheckedChangeListener { button, isChecked ->
                onFavoriteCheckedChangeListener.onFavoriteChanged(button, channel, isChecked)
            }
            channelEpgViewHolder.bind(channel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == nativeAdViewType) {
            if (bigNativeAds) {
                BigNativeAdViewHolder.create(parent)
            } else {
                NativeAdViewHolder.create(parent)
            }
        } else if (viewType == maxAdViewType) {
            MaxAdViewHolder.create(parent)
        }
        else {
            ChannelEpgViewHolder.create(parent, viewModel)
        }
    }

    /**
     * The companion itself is the DiffUtil callback handed to ListAdapter, so it holds no
     * per-adapter state.
     */
    companion object ChannelDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if ((oldItem is NativeAd && newItem is ChannelEpg) || (oldItem is ChannelEpg && newItem is NativeAd)) {
                false
            } else {
                // Items match only when they are the same object instance, so a reloaded
                // ChannelEpg with equal data is treated as a removal plus an insertion.
                oldItem === newItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if ((oldItem is NativeAd && newItem is ChannelEpg) || (oldItem is ChannelEpg && newItem is NativeAd)) {
                false
            } else if (oldItem is ChannelEpg && newItem is ChannelEpg) {
                // Channels compare equal when name, number and epg all match.
                oldItem.name == newItem.name && oldItem.number == newItem.number && oldItem.epg == newItem.epg
            } else if (oldItem is NativeAd && newItem is NativeAd) {
                // NativeAd contents are judged by body and headline only.
                oldItem.body == newItem.body && oldItem.headline == newItem.headline
            } else {
                // Every other pair, including two MaxNativeAdView items, reports changed contents,
                // so such rows are rebound on each update.
                false
            }
        }
    }
}
