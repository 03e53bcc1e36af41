/*
 * Shows a list of UPnPDevice items in a RecyclerView. The ListAdapter base compares each submitted
 * list with DeviceDiffCallback. onCreateViewHolder inflates a data-bound row through
 * DeviceViewHolder.create. onBindViewHolder binds the item and forwards row clicks to the
 * ClickHandler passed to the constructor.
 */
package app.devicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceItemBinding
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice

class DeviceAdapter(onClickListener: ClickHandler) :
    ListAdapter<UPnPDevice, DeviceAdapter.DeviceViewHolder>(DeviceAdapter.DeviceDiffCallback) {
    private val clickListener = onClickListener

    /**
     * The click listener is set again on every bind, so a recycled row reports the device it shows
     * now, not the one it held before.
     */
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setOnClickListener {
            onDeviceClick(item, it)
        }
        holder.bind(item)
    }

    private fun onDeviceClick(device: UPnPDevice, view: View) {
        clickListener.notifyClick(device)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceViewHolder.create(parent)

    class DeviceViewHolder(private val binding: DeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(upnpDevice: UPnPDevice) {
            binding.device = upnpDevice
            // Applies the binding at once rather than on the next frame, so a reused row never
            // briefly shows the previous device's values.
            binding.executePendingBindings()
        }

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): DeviceViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflates with attachToParent false because RecyclerView adds the row itself;
                // parent only supplies the layout params.
                return DeviceViewHolder(
                    DeviceItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    companion object DeviceDiffCallback : DiffUtil.ItemCallback<UPnPDevice>() {
        override fun areContentsTheSame(
            oldItem: UPnPDevice,
            newItem: UPnPDevice
        ): Boolean {
            // Items that match here keep their row and are not rebound.
            return (oldItem.friendlyName == newItem.friendlyName)
                    && (oldItem.host == newItem.host)
        }

        override fun areItemsTheSame(
            oldItem: UPnPDevice,
            newItem: UPnPDevice
        ): Boolean {
            // Uses reference identity, so an equal but newly created device counts as a different
            // item and its row is replaced rather than updated.
            return (oldItem === newItem)
        }
    }

    class ClickHandler(clickListener: ((upnpDevice: UPnPDevice) -> Unit)) {
        private val clickHandler = clickListener
        fun notifyClick(upnpDevice: UPnPDevice) = clickHandler(upnpDevice)
    }
}
