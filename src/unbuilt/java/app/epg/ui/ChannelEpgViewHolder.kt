/*
 * Wraps one data-bound channel row. create inflates the binding against the parent without
 * attaching it, leaving attachment to RecyclerView. bind then pushes the channel and the shared
 * view model into that binding.
 */
package app.epg.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelEpgItemBinding
import app.tooltip.SharedViewModel
import dev.renlalin.database_lib.epg.model.ChannelEpg

class ChannelEpgViewHolder
(private var binding: ChannelEpgItemBinding, private val viewModel: SharedViewModel) : RecyclerView.ViewHolder(binding.root) {

    fun bind(channel: ChannelEpg) {
        binding.channel = channel
        binding.viewModel = viewModel
        // Applies the new values immediately rather than on the next frame, so a recycled row
        // never draws its previous channel.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, viewModel: SharedViewModel): ChannelEpgViewHolder {
            val  binding = ChannelEpgItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ChannelEpgViewHolder(binding, viewModel)
        }
    }
}
