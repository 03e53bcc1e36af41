package dev.renlalin.wearliveboxremote.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.renlalin.wearliveboxremote.R

/**
 * All actions start from the splash destination, so call them only while splash is current.
 */
class SplashDirections {
    companion object {
        fun toCarousel(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_carouselFragment)

        fun toStacked(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_stackedFragment)

        fun toOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)
    }
}
