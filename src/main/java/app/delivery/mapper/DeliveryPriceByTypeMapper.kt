/*
 * Turns a nullable list of delivery price settings into DeliveryPriceByType entries, keeping the
 * input order.
 */
package app.delivery.mapper

import app.numeric.booleanOrDefault
import delivery.settings.DeliveryPrice

class DeliveryPriceByTypeMapper {
    fun mapToDeliveryPrices(list: List<DeliveryPrice?>?): ArrayList<DeliveryPriceByType> {

        val results = ArrayList<DeliveryPriceByType>()
        list.orEmpty()
                .filterNotNull()
                .forEach {
                    val type = it.type
                    val price = it.price

                    // Entries without a type or a price are dropped silently. For example,
                    // [{type=a, price=null}, null, {type=b, price=5.0}] yields one entry, for b.
                    // The courier-lifting flag goes through booleanOrDefault(false).
                    if (type != null && price != null) {
                        val courierLifting = it.courierLifting.booleanOrDefault(false)
                        results.add(DeliveryPriceByType(type = type, price = price, isCourierLifting = courierLifting))
                    }
                }

        return results
    }
}
