/*
 * Plain product record for analytics; category title and retail price may be null.
 */
package ru.cynetro.petrovich.data.model

data class AnalyticsProduct(
    val productId: String,
    val productCode: String,
    val productTitle: String,
    val categoryTitle: String?,
    val retailPrice: Float?
)
