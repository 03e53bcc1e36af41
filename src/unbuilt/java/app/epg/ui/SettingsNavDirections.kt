/*
 * Same shape as the EPG actions but bound to the settings-prefixed action ids. Each call builds a
 * fresh ActionOnlyNavDirections carrying no arguments, so the four destinations are reached from
 * the settings side without a bundle.
 */
package app.epg.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class SettingsNavDirections {
    companion object Actions {
        fun toFirstDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.settings_to_first_destination)

        fun toSecondDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.settings_to_second_destination)

        fun toThirdDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.settings_to_third_destination)

        fun toFourthDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.settings_to_fourth_destination)
    }
}
