package dev.renlalin.wearliveboxremote.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

/**
 * Actions from the mute test of the onboarding graph: the TV muted, or it did not.
 */
class MuteButtonFragmentDirections {
  companion object {
    fun actionToOnboardingComplete(): NavDirections =
        ActionOnlyNavDirections(R.id.action_muteButtonFragment_to_onboardinbCompleteFragment)

    fun actionToWifiScan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_muteButtonFragment_to_wifiScanFragment)
  }
}
