package dev.renlalin.wearliveboxremote.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

/**
 * Actions from the welcome step of the onboarding graph; navigate them only while it is current.
 */
class WelcomeFragmentDirections {
  companion object {
    fun actionToWifiConnection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_wifiConnectionFragment)

    fun actionToMuteButton(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_muteButtonFragment)
  }
}
