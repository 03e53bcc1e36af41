/*
 * Runs the Wi-Fi device search step of onboarding: it inflates a device list bound to the shared
 * view model, starts a UPnP scan once the view exists, and reshapes the status text, subtitle,
 * animation and button from the scan state LiveData. The observer is attached in onStart, after
 * onCreateView has set binding, so binding is already initialized when the handler runs. Tapping a
 * listed device records it and advances onboarding, and the button reruns the scan.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.DeviceListBinding
import dev.renlalin.wearliveboxremote.R
import app.devicelist.DeviceAdapter
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import dev.renlalin.wearliveboxremote.ui.ConnectionState as DeviceState
import app.tooltip.OnboardingStep

class WifiScanFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the state handler and onViewCreated both read it, so they rely on
     * that order.
     */
    private lateinit var binding: DeviceListBinding

    /**
     * States other than ONGOING, DONE and
     * ERROR leave the views as they are.
     */
    private val onScanStateChanged = { state: DeviceState ->
        when (state) {
            DeviceState.ONGOING -> {
                binding.statusText.text = getString(R.string.scanning_network)
                binding.subtitleText.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
                binding.button.visibility = View.GONE
            }
            // DONE is the only state that shows the subtitle next to the device list.
            DeviceState.DONE -> {
                binding.statusText.text = getString(R.string.select_your_device)
                binding.subtitleText.visibility = View.VISIBLE
                binding.loadingAnimation.visibility = View.GONE
                binding.button.visibility = View.VISIBLE
            }
            DeviceState.ERROR -> {
                binding.statusText.text = getString(R.string.scan_failed)
                binding.subtitleText.visibility = View.GONE
                binding.loadingAnimation.visibility = View.VISIBLE
                binding.button.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * One Observer instance is kept so that repeated onStart calls pass the same object, and
     * LiveData ignores a re-add of the same observer with the same owner.
     */
    private val scanStateObserver = Observer<DeviceState> { onScanStateChanged(it) }

    /**
     * A rescan starts the UPnP scan again.
     */
    private val onRescanClicked = {
        requestScan()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceListBinding.inflate(inflater).apply {
            setViewModel(sharedViewModel)
            // With a lifecycle owner set, the layout's bound expressions follow the view model's
            // LiveData.
            lifecycleOwner = this@WifiScanFragment

            // Tapping a device stores it, then asks onboarding to move to the
            // next step.
            deviceList.adapter = DeviceAdapter(DeviceAdapter.ClickHandler { device ->
                sharedViewModel.setSelectedDevice(device)
                sharedViewModel.setOnboardingStep(OnboardingStep.GO_TO_NEXT_STEP)
            })
            deviceList.addItemDecoration(DividerItemDecoration(deviceList.context, DividerItemDecoration.VERTICAL))
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With the fragment as owner, LiveData removes the observer when the fragment is destroyed
        // and sends the latest state each time it becomes active again.
        sharedViewModel.upnpScanStateLiveData.observe(this, scanStateObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts a fresh scan.
        requestScan()
        binding.button.setOnClickListener {
            onRescanClicked()
        }
    }

    private fun requestScan() {
        sharedViewModel.startUpnpScan(true)
    }
}
