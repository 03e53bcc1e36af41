/*
 * Builds a NavDirections for each action that leads from the favorites screen back to the EPG
 * screen or on to the settings, stacked or carousel screen. Each call returns a new
 * ActionOnlyNavDirections holding only an action id.
 */
package dev.renlalin.wearliveboxremote.ui.epg

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

class FavoritesFragmentDirections {
    companion object {
        fun toEpgFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_favoritesFragment_to_epgFragment)
        fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_favoritesFragment_to_settingsFragment)
        fun toStackedFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_favoritesFragment_to_stackedFragment)
        fun toCarouselFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_favoritesFragment_to_carouselFragment)
    }
}
