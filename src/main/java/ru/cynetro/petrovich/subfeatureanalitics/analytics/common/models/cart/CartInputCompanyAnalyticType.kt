/*
 * Maps manual or suggestion-based company input in the cart to analytics parameter names.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart

enum class CartInputCompanyAnalyticType(val analyticTypeParamName: String) {
    MANUALLY(analyticTypeParamName = "manually"),
    FROM_SUGGESTIONS(analyticTypeParamName = "from_suggestions")
}
