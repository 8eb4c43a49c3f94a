/*
 * Bundles the intervals mapper and the delivery price mapper so checkout code receives both
 * together.
 */
package app.checkout4

import schedule.CalendarAndLimitsMapping

class CheckoutMappers(
    val intervalsMapper: CalendarAndLimitsMapping,
    val checkoutPriceMapper: DeliveryPriceMapper
)
