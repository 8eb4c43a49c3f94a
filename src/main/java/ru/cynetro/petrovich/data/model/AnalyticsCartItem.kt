/*
 * Pairs an analytics product with an amount and an optional cart sum.
 */
package ru.cynetro.petrovich.data.model

data class AnalyticsCartItem(
    val product: AnalyticsProduct,
    val cartSum: Float?,
    val amount: Float,
)
