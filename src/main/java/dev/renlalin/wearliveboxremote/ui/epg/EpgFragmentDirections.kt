/*
 * Builds a NavDirections for each action that leads from the EPG screen to the favorites,
 * settings, stacked or carousel screen. Each call returns a new ActionOnlyNavDirections holding
 * only the action id, with no arguments.
 */
package dev.renlalin.wearliveboxremote.ui.epg

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

class EpgFragmentDirections {
    companion object {
        fun toFavoritesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_epgFragment_to_favoritesFragment)
        fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_epgFragment_to_settingsFragment)
        fun toStackedFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_epgFragment_to_stackedFragment)
        fun toCarouselFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_epgFragment_to_carouselFragment)
    }
}
