/*
 * Links a product id to an estimate item id; both may be null.
 */
package app.estimate.model

data class EstimateItemIdWithProductId(
    val productId: String?,
    val estimateItemId: Long?
)
