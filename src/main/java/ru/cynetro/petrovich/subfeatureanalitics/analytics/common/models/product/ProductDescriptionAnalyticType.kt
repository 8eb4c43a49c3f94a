package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product

/**
 * Pairs the two product description tabs with analytics name strings.
 */
enum class ProductDescriptionAnalyticType(val analyticsName: String) {
    CHARACTERISTICS("characteristics"),
    DESCRIPTION("description")
}
