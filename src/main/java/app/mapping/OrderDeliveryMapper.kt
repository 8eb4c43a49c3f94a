package app.mapping

/** Held by OrderDetailsMapper, which maps these parts of an order itself and reads nothing from it. */
class OrderDeliveryMapper
