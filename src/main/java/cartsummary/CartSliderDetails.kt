/*
 * Holds the minimum, default, current and maximum positions of a cart slider.
 */
package cartsummary

data class CartSliderDetails(
    val min: Float,
    val default: Float,
    val current: Float,
    val max: Float
)
