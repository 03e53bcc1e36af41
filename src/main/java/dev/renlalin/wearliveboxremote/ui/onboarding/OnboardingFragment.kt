/*
 * Hosts the onboarding flow: a nested navigation graph shows the screens, while this fragment owns
 * the shared skip, done and next icon buttons and leaves for the outer graph when the flow ends.
 * Each destination change resets those buttons, the next button maps the current screen to its
 * follow-up action, and steps posted to the shared view model move the mute button and Wi-Fi scan
 * screens on. The activity's connection state and the UPnP scan state further gate the next
 * button.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import dev.renlalin.boxremote.ui.AbstractMainActivity
import app.databinding.PadControlBinding
import dev.renlalin.wearliveboxremote.R
import app.ui.navigateIfPossible
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import dev.renlalin.wearliveboxremote.ui.ConnectionState as DeviceState
import app.tooltip.OnboardingStep

class OnboardingFragment : BaseFragment() {
    private lateinit var binding: PadControlBinding

    /**
     * Drives the screens inside onboardingFragmentContainerView.
     */
    private lateinit var onboardingNavController: NavController
    /**
     * Controller of the graph that contains this fragment; used only to leave the onboarding.
     */
    private lateinit var mainNavController: NavController

    /**
     * Returns the next button's action for a screen, or null where it does nothing; e.g. the mute
     * button and completion screens are not listed, so clicks there are no-ops.
     */
    private fun directionsForDestination(currentDestinationId: Int): NavDirections? = when (currentDestinationId) {
        R.id.wifiConnectionFragment -> {
            // Wi-Fi is checked at click time. Without a connection the flow stays on this screen,
            // which offers the Wi-Fi settings, instead of moving on to the mute test.
            if (sharedViewModel.getConnected()) {
                WifiConnectionFragmentDirections.actionToMuteButton()
            } else {
                null
            }
        }

        R.id.welcomeFragment -> WelcomeFragmentDirections.actionToWifiConnection()
        R.id.rebootDecoderFragment -> RebootDecoderFragmentDirections.actionToMuteButton()
        R.id.wifiScanFragment -> WifiScanFragmentDirections.actionToRebootDecoder()
        else -> null
    }

    private fun onConnectedChanged(connected: Boolean) {
        // Connection changes only gate the icon button on the reboot decoder screen. On every other
        // screen they are ignored.
        if (onboardingNavController.currentDestination?.id == R.id.rebootDecoderFragment) {
            binding.iconButton.isEnabled = connected
        }
    }

    /**
     * Each navigating step is acted on only while the nested graph is on the screen that step
     * belongs to, so a late step from another screen is dropped; CLOSE works from anywhere, and
     * null and other steps are ignored.
     */
    private fun onNavigationEvent(step: OnboardingStep?) {
        when (step) {
            OnboardingStep.COMPLETE -> if (onboardingNavController.currentDestination?.id == R.id.muteButtonFragment) {
                onboardingNavController.navigateIfPossible(
                    MuteButtonFragmentDirections.actionToOnboardingComplete()
                )
            }

            // After a failed mute test the Wi-Fi scan screen leads back to the mute test on
            // GO_TO_NEXT_STEP, or on to the reboot decoder through the next button.
            OnboardingStep.MUTE_BUTTON_NOK -> if (onboardingNavController.currentDestination?.id == R.id.muteButtonFragment) {
                onboardingNavController.navigateIfPossible(
                    MuteButtonFragmentDirections.actionToWifiScan()
                )
            }

            OnboardingStep.GO_TO_NEXT_STEP -> if (onboardingNavController.currentDestination?.id == R.id.wifiScanFragment) {
                onboardingNavController.navigateIfPossible(
                    WifiScanFragmentDirections.actionToMuteButton()
                )
            }

            OnboardingStep.CLOSE -> navigateToMain()
            else -> {}
        }
    }

    /**
     * Unlike onConnectedChanged, this does not check the screen: ongoing hides the next button,
     * error or done show it again, and null or other states leave it as it is.
     */
    private fun onStatusChanged(status: DeviceState?) {
        when (status) {
            DeviceState.ONGOING -> binding.iconButton.isVisible = false
            DeviceState.ERROR -> binding.iconButton.isVisible = true
            DeviceState.DONE -> binding.iconButton.isVisible = true
            else -> {}
        }
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        updateViewsForDestination(destination)
    }

    private fun onSkipClicked(view: View) {
        navigateToMain()
    }

    private fun onDoneClicked(view: View) {
        navigateToMain()
    }

    private fun onNextClicked(view: View) {
        // No current destination means the click is ignored.
        val currentDestinationId = onboardingNavController.currentDestination?.id ?: return
        directionsForDestination(currentDestinationId)?.let {
            onboardingNavController.navigateIfPossible(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PadControlBinding.inflate(inflater)
        binding.lifecycleOwner = this
        mainNavController = NavHostFragment.findNavController(this)
        // The cast throws if no NavHostFragment sits under that id, so the child host must exist
        // when the view is created.
        val nestedFragment = childFragmentManager
            .findFragmentById(R.id.onboardingFragmentContainerView) as NavHostFragment
        onboardingNavController = nestedFragment.navController
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NavController calls a newly added listener at once for its current destination, if it
        // has one. So the first screen also gets its buttons set.
        onboardingNavController.addOnDestinationChangedListener { controller, destination, bundle ->
            onDestinationChanged(controller, destination, bundle)
        }
        (requireActivity() as AbstractMainActivity).connectionLiveData.observe(viewLifecycleOwner) { onConnectedChanged(it) }
        sharedViewModel.onboardingStep().observe(viewLifecycleOwner) { onNavigationEvent(it) }
        sharedViewModel.upnpScanStateLiveData.observe(viewLifecycleOwner) { onStatusChanged(it) }
        // Swallows back presses while the onboarding is shown
        requireActivity().onBackPressedDispatcher.addCallback(this) {}

        // Skip is shown only on the Wi-Fi connection screen and done on the completion screen;
        // both leave the onboarding.
        binding.secondaryButton.setOnClickListener {
            onSkipClicked(it)
        }
        binding.primaryButton.setOnClickListener {
            onDoneClicked(it)
        }
        binding.iconButton.setOnClickListener {
            onNextClicked(it)
        }
    }

    /**
     * Updates the layout views for the given [destination].
     */
    private fun updateViewsForDestination(destination: NavDestination) {
        // The next button is always enabled here; whether it moves on is decided at click time by
        // directionsForDestination.
        if (destination.id == R.id.wifiConnectionFragment) {
            binding.secondaryButton.isVisible = true
            binding.iconButton.isVisible = true
            binding.iconButton.isEnabled = true
        } else {
            binding.secondaryButton.isVisible = false
            // Unlisted screens, such as the welcome screen, keep the next button as it was.
            when (destination.id) {
                R.id.muteButtonFragment -> binding.iconButton.isVisible = false
                R.id.onboardingCompleteFragment -> {
                    binding.iconButton.isVisible = false
                    binding.primaryButton.isVisible = true
                }
                // The icon button starts from the current connection state here and follows
                // connected updates through onConnectedChanged.
                R.id.rebootDecoderFragment -> binding.iconButton.isEnabled =
                    (requireActivity() as AbstractMainActivity).connectionLiveData.value == true
                R.id.wifiScanFragment -> binding.iconButton.isVisible = false
            }
        }
    }

    private fun navigateToMain() {
        mainNavController.navigateIfPossible(OnboardingFragmentDirections.actionToStacked())
    }
}
