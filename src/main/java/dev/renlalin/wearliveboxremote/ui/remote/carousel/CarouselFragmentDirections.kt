/*
 * Builds the navigation actions that leave the carousel screen, each wrapping one fixed action id
 * with no arguments, for a NavController's navigate call.
 */
package dev.renlalin.wearliveboxremote.ui.remote.carousel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

class CarouselFragmentDirections {
    /**
     * Companion functions let callers write CarouselFragmentDirections.actionToEpgFragment()
     * without an instance, and each call returns a new object. Each id must be an action reachable
     * from the current destination in the navigation graph, or navigate rejects it.
     */
    companion object {
        fun actionToStackedFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_carouselFragment_to_stackedFragment)

        fun actionToEpgFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_carouselFragment_to_epgFragment)

        fun actionToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_carouselFragment_to_settingsFragment)

        fun actionToVoiceRecoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_carouselFragment_to_voiceRecoFragment)

        fun actionToFavoritesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_carouselFragment_to_favoritesFragment)
    }
}
