/*
 * Pairs a product id with a quantity; both fields are nullable.
 */
package app.estimate.model

data class ProductIdWithQty(
    val productId: String?,
    val qty: Double?
)
