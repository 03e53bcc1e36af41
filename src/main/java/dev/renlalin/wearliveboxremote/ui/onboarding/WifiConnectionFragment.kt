/*
 * Shows the Wi-Fi connection step of the onboarding and switches its content with the activity's
 * connection state. When connected, it plays the first animation under a scan-started title; when
 * disconnected, it plays the second one with a keep-Wi-Fi hint and a button that opens the system
 * Wi-Fi settings. Moving on is left to OnboardingFragment, which checks the connection again at
 * click time.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.ResultsBinding
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.boxremote.ui.AbstractMainActivity

class WifiConnectionFragment : BaseFragment() {
    private lateinit var binding: ResultsBinding
    /**
     * Kept as one instance, so the observe call repeated in each onStart finds it already
     * registered with this owner, and LiveData ignores the repeat.
     */
    private val connectionObserver = Observer<Boolean> { onConnectionChanged(it) }

    /**
     * Both branches set every view, so the screen depends only on the latest value.
     */
    private fun onConnectionChanged(connected: Boolean) {
        if (connected) {
            binding.submitButton.isVisible = false
            binding.firstAnimation.isVisible = true
            binding.secondAnimation.isVisible = false
            binding.subtitleText.text = getString(R.string.wifi_connected)
            binding.titleText.text = getString(R.string.wifi_scan_started)
            binding.secondAnimation.pauseAnimation()
            binding.firstAnimation.playAnimation()
        } else {
            binding.submitButton.isVisible = true
            binding.firstAnimation.isVisible = false
            binding.secondAnimation.isVisible = true
            binding.subtitleText.text = getString(R.string.keep_wifi)
            binding.titleText.text = getString(R.string.app_name)
            binding.secondAnimation.playAnimation()
            binding.firstAnimation.pauseAnimation()
        }
    }

    private fun onWifiSettingsClicked(view: View) {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultsBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Once the fragment is started again, a connection value set while it was stopped, e.g. during
     * a visit to the Wi-Fi settings, is delivered to the observer.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as AbstractMainActivity).connectionLiveData.observe(this, connectionObserver)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener { onWifiSettingsClicked(it) }
    }
}
