/*
 * Gives each checkout shipping option the string logged as its analytics parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout

enum class CheckoutShippingAnalyticType(val analyticParam: String) {
    DELIVERY("delivery"),
    PICKUP_SHOP("pickup_shop"),
    PICKUP_BASE("pickup_base")
}
