/*
 * Translates a nullable API delivery type into the app's delivery type, mapping six known values
 * one to one. Unlike the checkout mapper, there is no default: any other value, including null,
 * yields null, so callers must handle a missing delivery type.
 */
package app.product.mapping

import ru.cynetro.petrovich.catalogcore.data.model.ProductDeliveryType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductDeliveryType

object ProductDeliveryTypeMapper {

    /**
     * Example: TOMORROW gives TOMORROW, while a null input returns null.
     */
    fun toProductDeliveryType(type: ApiProductDeliveryType?): ProductDeliveryType? =
        when (type) {
            ApiProductDeliveryType.TODAY ->
                ProductDeliveryType.TODAY
            ApiProductDeliveryType.TOMORROW ->
                ProductDeliveryType.TOMORROW
            ApiProductDeliveryType.DATE ->
                ProductDeliveryType.DATE
            ApiProductDeliveryType.REGIONAL ->
                ProductDeliveryType.REGIONAL
            ApiProductDeliveryType.IN_THREE_DAYS ->
                ProductDeliveryType.IN_THREE_DAYS
            ApiProductDeliveryType.HANDYMAN_REMOTE_WAREHOUSE ->
                ProductDeliveryType.HANDYMAN_REMOTE_WAREHOUSE
            else ->
                null
        }

}
