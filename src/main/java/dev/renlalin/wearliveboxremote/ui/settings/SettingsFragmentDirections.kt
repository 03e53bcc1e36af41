/*
 * Builds the navigation requests that leave the settings screen, one function per action ID. Every
 * result is an ActionOnlyNavDirections that carries only the ID, so the target destination
 * receives no arguments.
 */
package dev.renlalin.wearliveboxremote.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

class SettingsFragmentDirections {
  companion object {
    fun actionToPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_purchaseFragment)

    /**
     * The action ID names a dialog fragment as its target. The request has the same form as for
     * full screens, because the navigation graph decides how the destination is shown.
     */
    fun actionToEditIpAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_editIpAddressDialogFragment)

    fun actionToUpnpScan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_upnpScanFragment)

    fun actionToEpg(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_epgFragment)

    fun actionToFavorites(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_favoritesFragment)

    fun actionToStacked(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_stackedFragment)

    fun actionToCarousel(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_carouselFragment)

    fun actionToOnboarding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_onboardingFragment)

    /**
     * Calling any of these functions only builds the request. No navigation happens until the
     * caller passes the result to a NavController.
     */
    fun actionToWidgets(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_widgetsFragment)
  }
}
