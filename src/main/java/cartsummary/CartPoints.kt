/*
 * Pairs the points a cart accrues with its optional spending range.
 */
package cartsummary

data class CartPoints(
    val accruing: CartPointsAccruing,
    val spending: CartPointsSpending?
)
