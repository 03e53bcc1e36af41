/*
 * Holds touch-hold settings, defaulting to a 500 start delay and 100 polling rate.
 */
package dev.renlalin.boxremote.util

data class TouchHoldConfig(
    val startDelay: Long = 500,
    val pollingRate: Long = 100,
    val excludePadding: Boolean = false
)
