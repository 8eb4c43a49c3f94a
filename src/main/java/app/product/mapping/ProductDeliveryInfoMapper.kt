/*
 * Copies the API delivery info into the domain model item by item, so the list keeps the same
 * order and length.
 */
package app.product.mapping

import api.model4.ApiProductDeliveryInfo
import ru.cynetro.petrovich.catalogcore.data.model.ProductDelivery
import ru.cynetro.petrovich.catalogcore.data.model.ProductDeliveryInfo

class ProductDeliveryInfoMapper {

    fun toProductDeliveryInfo(apiModel: ApiProductDeliveryInfo): ProductDeliveryInfo =
        ProductDeliveryInfo(
            title = apiModel.title,
            list = apiModel.list.map {
                // A null title becomes an empty string, and the type goes through
                // ProductDeliveryTypeMapper; total and both dates pass through unchanged.
                ProductDelivery(
                    type = ProductDeliveryTypeMapper.toProductDeliveryType(it.type),
                    title = it.title.orEmpty(),
                    total = it.total,
                    requestDate = it.requestDate,
                    supplyDate = it.supplyDate
                )
            }
        )
}
