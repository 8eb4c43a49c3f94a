package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product

/**
 * Pairs the reviews and questions sections with analytics name strings.
 */
enum class ProductReviewsAnalyticType(val analyticName: String) {
    REVIEWS("reviews"),
    QUESTIONS("questions")
}
