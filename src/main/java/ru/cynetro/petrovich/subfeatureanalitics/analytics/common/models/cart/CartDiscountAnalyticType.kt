/*
 * Maps cart discount kinds to analytics parameter names; POINTS is reported as "bonuses".
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart

enum class CartDiscountAnalyticType(val analyticTypeParamName: String) {
    DISCOUNTS(analyticTypeParamName = "discounts"),
    POINTS(analyticTypeParamName = "bonuses")
}
