/*
 * Pairs the two pickup point kinds with their analytics parameter strings.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout

enum class CheckoutPickupBaseAnalyticType(val analyticParam: String) {
    SHOP("shop"),
    PICKUP_BASE("pickup_base")
}
