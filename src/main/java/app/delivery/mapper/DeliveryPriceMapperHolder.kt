/*
 * Wraps the delivery price mapper so it is injected as one dependency.
 */
package app.delivery.mapper

class DeliveryPriceMapperHolder(
        val deliveryPriceByTypeMapper: DeliveryPriceByTypeMapper
)
