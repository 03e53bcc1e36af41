/*
 * Holds one data-bound channel row for a RecyclerView. Factory.create inflates the
 * ChannelItemBinding without attaching it to the parent. bind then gives the row its ChannelEpg
 * and the shared view model.
 */
package dev.renlalin.wearliveboxremote.ui.epg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.boxremote.epg.model.ChannelEpg
import dev.renlalin.wearliveboxremote.binding.ChannelItemBinding as ItemChannelBinding
import dev.renlalin.wearliveboxremote.ui.SharedViewModel

class ChannelViewHolder(
    private var binding: ItemChannelBinding,
    private val viewModel: SharedViewModel
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(channel: ChannelEpg) {
        binding.channelEpg = channel
        binding.viewModel = viewModel
        // Applies the new variables at once instead of on the next frame, so a recycled row does
        // not briefly show its previous channel.
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(parent: ViewGroup, viewModel: SharedViewModel): ChannelViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemChannelBinding.inflate(inflater, parent, false)
            return ChannelViewHolder(
                binding,
                viewModel
            )
        }
    }
}
