package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.model

/**
 * Immutable value pairing a Float price with a Long product code.
 */
data class AfCartProductModel(
    val price: Float,
    val productCode: Long
)
