/*
 * Plain value that pairs a key string with an integer mode.
 */
package dev.renlalin.boxremote

data class Command(
    val key: String,
    val mode: Int
)
