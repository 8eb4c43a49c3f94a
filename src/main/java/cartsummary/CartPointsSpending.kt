/*
 * Holds the bounds, current value and notice text for spending points on a cart.
 */
package cartsummary

data class CartPointsSpending(
    val min: Float,
    val current: Float,
    val max: Float,
    val notice: String
)
