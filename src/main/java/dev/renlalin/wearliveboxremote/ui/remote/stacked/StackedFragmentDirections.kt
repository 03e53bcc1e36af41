/*
 * Builds the navigation requests that leave the stacked remote screen, one function per action ID.
 * Each wraps that ID in an ActionOnlyNavDirections, so no arguments travel with the move.
 */
package dev.renlalin.wearliveboxremote.ui.remote.stacked

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

class StackedFragmentDirections {
  /**
   * The functions live in the companion object, so callers use
   * StackedFragmentDirections.actionToEpg() and the like without creating an instance.
   */
  companion object {
    fun actionToCarousel(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stackedFragment_to_carouselFragment)

    fun actionToVoiceReco(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stackedFragment_to_voiceRecoFragment)

    fun actionToEpg(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stackedFragment_to_epgFragment)

    fun actionToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stackedFragment_to_settingsFragment)

    fun actionToFavorites(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stackedFragment_to_favoritesFragment)
  }
}
