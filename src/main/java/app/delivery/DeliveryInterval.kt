/*
 * Pairs a delivery price with a DeliveryIntervals collection.
 */
package app.delivery

import intervals.DeliveryIntervals

class DeliveryInterval(
    val deliveryPrice: DeliveryPrice,
    val intervalList: DeliveryIntervals
)
