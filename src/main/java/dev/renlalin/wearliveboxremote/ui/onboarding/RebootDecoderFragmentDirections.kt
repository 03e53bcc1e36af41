package dev.renlalin.wearliveboxremote.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

/**
 * Actions from the reboot advice step of the onboarding graph.
 */
class RebootDecoderFragmentDirections {
  companion object {
    fun actionToMuteButton(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rebootDecoderFragment_to_muteButtonFragment)
  }
}
