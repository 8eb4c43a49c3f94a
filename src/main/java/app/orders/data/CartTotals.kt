package app.orders.data

/**
 * An order's totals: the returned sum (bonuses), weight and sum are nullable; the product and service counts
 * are non-null Ints.
 */
class CartTotals(
    val bonuses: Double?,
    val weight: Double?,
    val productCount: Int,
    val servicesCount: Int,
    val sum: Double?
)
