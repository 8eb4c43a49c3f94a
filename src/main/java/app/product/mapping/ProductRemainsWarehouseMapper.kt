/*
 * Converts one API warehouse remains entry into the domain model, handing delivery type and
 * subdivisions to injected mappers.
 */
package app.product.mapping

import api.model4.ApiProductRemainsWarehouse
import app.numeric.doubleOrZero
import app.numeric.listOrEmpty
import app.numeric.longOrZero
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemainsWarehouse

class ProductRemainsWarehouseMapper(
    private val deliveryTypeMapper: ProductDeliveryTypeMapper,
    private val supplySubdivisionMapper: BelleNixSubdivisionMapper
) {
    /**
     * Both dates go through longOrZero and are multiplied by 1000, for example 1700 becomes
     * 1700000, while a 0 stays 0; BelleNixWaysMapper copies its dates without this scaling.
     */
    fun toProductRemainsWarehouse(apiModel: ApiProductRemainsWarehouse): ProductRemainsWarehouse =
        ProductRemainsWarehouse(
            deliveryTypeMapper.toProductDeliveryType(apiModel.deliveryType),
            apiModel.requestDate.longOrZero() * 1000,
            apiModel.supplyDate.longOrZero() * 1000,
            apiModel.total.doubleOrZero(),
            apiModel.isShowRemainsAmount,
            apiModel.subdivisionList?.map { supplySubdivisionMapper.toBelleNixSubdivision(it) }.listOrEmpty()
        )
}
