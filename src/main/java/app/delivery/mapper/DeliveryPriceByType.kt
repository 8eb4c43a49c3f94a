/*
 * Price for one delivery type, with a courier-lifting flag.
 */
package app.delivery.mapper

data class DeliveryPriceByType(
        val type: String,
        val price: Double,
        val isCourierLifting: Boolean
)
