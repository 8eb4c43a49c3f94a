package app.orders.data

/**
 * Price, base price and weight are nullable; quantity and item count are non-null Ints.
 */
class CartTotals(
    val price: Double?,
    val basePrice: Double?,
    val quantity: Int,
    val itemsCount: Int,
    val weight: Double?
)
