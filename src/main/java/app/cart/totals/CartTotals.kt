/*
 * Immutable summary figures for a cart, compared and copied by value as a data class.
 */
package app.cart.totals

data class CartTotals(
    val itemsCount: Int,
    val price: Double,
    val retailPrice: Double,
    val checkoutPrice: Double,
    val weight: Double
)
