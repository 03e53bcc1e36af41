/*
 * Shows UPnP devices as data-bound rows in a RecyclerView and passes row taps to a callback the
 * caller supplies. Lists go in through the ListAdapter, and the diff callback finds which rows
 * changed. Each bind attaches a new click handler that captures the device for that position.
 */
package dev.renlalin.wearliveboxremote.ui.upnp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.wearliveboxremote.databinding.ItemUpnpDeviceBinding
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice

class UpnpDeviceAdapter(private val onClickListener: DeviceClickListener) :
    ListAdapter<UPnPDevice, UpnpDeviceAdapter.DeviceViewHolder>(DeviceDiffCallback) {

    companion object DeviceDiffCallback : DiffUtil.ItemCallback<UPnPDevice>() {
        /**
         * Matching is by object identity, so a new but equal-looking device object counts as a new
         * item: its row is removed and inserted, not updated.
         */
        override fun areItemsTheSame(oldItem: UPnPDevice, newItem: UPnPDevice): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: UPnPDevice, newItem: UPnPDevice): Boolean =
            oldItem.friendlyName == newItem.friendlyName && oldItem.host == newItem.host
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder.from(parent)

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val upnpDevice = getItem(position)

        // Holders are recycled, so the handler is set again on every bind; otherwise a reused row
        // would report the device it showed before.
        holder.itemView.setOnClickListener {
            onClickListener.notifyClick(upnpDevice)
        }

        holder.bind(upnpDevice)
    }

    class DeviceViewHolder(private var binding: ItemUpnpDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): DeviceViewHolder {
                // The false argument leaves attaching the view to RecyclerView.
                val binding = ItemUpnpDeviceBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return DeviceViewHolder(binding)
            }
        }

        fun bind(upnpDevice: UPnPDevice) {
            binding.device = upnpDevice
            // Applies the binding at once, so a recycled row does not briefly show the previous
            // device's data.
            binding.executePendingBindings()
        }
    }

    class DeviceClickListener(private val clickListener: (UPnPDevice) -> Unit) {
        fun notifyClick(upnpDevice: UPnPDevice) = clickListener(upnpDevice)
    }
}
