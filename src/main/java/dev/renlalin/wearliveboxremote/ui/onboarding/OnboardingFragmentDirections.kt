package dev.renlalin.wearliveboxremote.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

/**
 * Leaves onboarding (a destination of the main graph) for the stacked pad.
 */
class OnboardingFragmentDirections {
  companion object {
    fun actionToStacked(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_stackedFragment)
  }
}
