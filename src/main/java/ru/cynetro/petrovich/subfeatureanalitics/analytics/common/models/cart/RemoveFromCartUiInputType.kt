/*
 * Maps the UI gestures for removing a cart item to analytics names.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart

enum class RemoveFromCartUiInputType(val analyticName: String) {
    MINUS("minus"),
    SWIPE("swipe")
}
