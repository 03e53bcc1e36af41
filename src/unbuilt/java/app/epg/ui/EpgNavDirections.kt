/*
 * Supplies argument-free navigation actions for the EPG screens. Each factory wraps one action
 * resource id in a new ActionOnlyNavDirections, so callers navigate with it without passing any
 * bundle.
 */
package app.epg.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class EpgNavDirections {
    companion object Actions {
        fun toFirstDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.to_first_destination)

        fun toSecondDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.to_second_destination)

        fun toThirdDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.to_third_destination)

        fun toFourthDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.to_fourth_destination)
    }
}
