/*
 * Converts a Rating to its numeric value by halving its ordinal, so THREE (ordinal 6) gives 3.0.
 */
package app.model

fun Rating.toRating() = this.ordinal / 2f
