/*
 * Maps product availability states to names sent in analytics, which FbAmCartProductItem reports
 * as item_availability_status.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart

enum class FbAmProductAvailabilityStatus(val analyticName: String) {
    IN_STOCK("in_stock"),
    TO_ORDER("to_order"),
    NOT_AVAILABLE("not_available"),
    SELF_DELIVERY_ONLY("self_delivery_only")
}
