/*
 * Holds an estimate's summary fields, the same ones Estimate has, plus the estimate item and
 * product id pairs it contains; nullable counts and flags may be absent.
 */
package app.estimate.model

data class AppendProductsToEstimateData(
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
    val xlsLink: String?,
    val estimateItems: List<EstimateItemIdWithProductId>
)
