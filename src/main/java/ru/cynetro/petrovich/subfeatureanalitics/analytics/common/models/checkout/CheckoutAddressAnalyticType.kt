/*
 * Gives each checkout address source a lowercase analytics parameter string.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout

enum class CheckoutAddressAnalyticType(val analyticParam: String) {
    MANUALLY("manually"),
    HISTORY("history"),
    ON_MAP("on_map")
}
