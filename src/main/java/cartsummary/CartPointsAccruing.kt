/*
 * Splits accrued points into a total, per-source parts and a markup.
 */
package cartsummary

data class CartPointsAccruing(
    val total: Double,
    val order: Double,
    val vendor: Double,
    val bigPurchase: Double,
    val personal: Double,
    val markup: Double
)
