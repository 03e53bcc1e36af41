/*
 * Eleven ratings in half-point steps, so each ordinal is twice the rating value and the constants
 * must stay in this order.
 */
package app.model

enum class Rating {
   NONE, // 0.0
   HALF, // 0.5
   ONE, // 1.0
   ONE_AND_A_HALF,
   TWO,
   TWO_AND_A_HALF,
   THREE,
   THREE_AND_A_HALF,
   FOUR,
   FOUR_AND_A_HALF,
   FIVE, // 5.0
}
