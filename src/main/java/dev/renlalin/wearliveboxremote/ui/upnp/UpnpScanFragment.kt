/*
 * Lists discovered devices and lets the user pick one. The list layout is bound to the shared view
 * model, and a scan starts with startUpnpScan(true) once the view exists. A tap stores the device
 * as the selected one and pops this screen off the back stack.
 */
package dev.renlalin.wearliveboxremote.ui.upnp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.DeviceListBinding2
import app.devicelist.DeviceAdapter

class UpnpScanFragment : BaseFragment() {
    private lateinit var binding: DeviceListBinding2

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DeviceListBinding2.inflate(inflater).apply {
            setViewModel(sharedViewModel)
        }

        binding.lifecycleOwner = this

        binding.deviceList.apply {
            // The click handler sets the selection before popping, so the previous screen can
            // already read the chosen device when it returns.
            adapter = DeviceAdapter(
                    DeviceAdapter.ClickHandler {
                        sharedViewModel.setSelectedDevice(it)
                        findNavController().popBackStack()
                    }
            )

            // Draws a vertical divider between rows, using the list's own context.
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
        }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.startUpnpScan(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
