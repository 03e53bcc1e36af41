package dev.renlalin.wearliveboxremote.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

/**
 * Actions from the scan step of the onboarding graph: a box was chosen, or none answers.
 */
class WifiScanFragmentDirections {
  companion object {
    fun actionToMuteButton(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiScanFragment_to_muteButtonFragment)

    fun actionToRebootDecoder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiScanFragment_to_rebootDecoderFragment)
  }
}
