/*
 * Holds a cart's level, minimum, current and maximum amounts, discounts and slider settings.
 */
package cartsummary

class CartPointsDetails(
    val level: Int,
    val minimum: Double,
    val current: Double,
    val maximum: Double,
    val discounts: CartDiscounts,
    val slider: CartSliderDetails
)
