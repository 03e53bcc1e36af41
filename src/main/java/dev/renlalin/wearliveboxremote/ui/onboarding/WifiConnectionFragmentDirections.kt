package dev.renlalin.wearliveboxremote.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

/**
 * Actions from the Wi-Fi connection step of the onboarding graph.
 */
class WifiConnectionFragmentDirections {
  companion object {
    fun actionToMuteButton(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiConnectionFragment_to_muteButtonFragment)
  }
}
