/*
 * Pairs the list and map pickup choosers with analytics parameter strings.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout

enum class CheckoutPickupSourceAnalyticType(val analyticParam: String) {
    LIST("list"),
    ON_MAP("on_map")
}
