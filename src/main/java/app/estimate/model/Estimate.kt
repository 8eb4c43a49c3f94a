/*
 * Immutable summary of one estimate: price and weight totals, product and service counts,
 * ownership and calculation-type flags, a creation value, and optional share and xls links.
 */
package app.estimate.model

data class Estimate(
    val id: Long,
    val title: String,
    val description: String?,
    val totalPrice: Long,
    val totalProductPrice: Long,
    val totalWeight: Double?,
    val countItems: Long?,
    val countProducts: Long,
    val countServices: Long,
    val countBroProducts: Long,
    val countBroServices: Long,
    val created: Long,
    val isOwner: Boolean?,
    val hasProductsFromShowroom: Boolean?,
    val isBuildingCalculation: Boolean,
    val isRenovationCalculation: Boolean,
    val shareLink: String?,
    val xlsLink: String?
)
