package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model

/**
 * Immutable value holding price, Long product code and a Float quantity.
 */
data class AfCheckoutProductModel(
    val price: Float,
    val productCode: Long,
    val quantity: Float
)
