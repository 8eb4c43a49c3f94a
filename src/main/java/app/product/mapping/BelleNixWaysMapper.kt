/*
 * Converts one API supply way into the catalog-core model, giving its way type, delivery type and
 * subdivision list to three injected mappers and copying the rest. Unlike
 * ProductRemainsWarehouseMapper, request and supply dates are copied as given, not scaled by 1000.
 */
package app.product.mapping

import api.model4.ApiBelleNixWay
import app.numeric.doubleOrZero
import app.numeric.listOrEmpty
import catalog.models.SupplyWayTypeMapper
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWay

class BelleNixWaysMapper(
    private val supplyWayTypeMapper: SupplyWayTypeMapper,
    private val deliveryTypeMapper: ProductDeliveryTypeMapper,
    private val supplySubdivisionMapper: BelleNixSubdivisionMapper
) {
    /**
     * Arguments are positional and must match the BelleNixWay constructor order; a null
     * subdivision list is not mapped and goes to listOrEmpty.
     */
    fun toBelleNixWay(apiModel: ApiBelleNixWay): BelleNixWay =
        BelleNixWay(
            supplyWayTypeMapper.toBelleNixWayType(apiModel.supplyWayType),
            apiModel.title,
            apiModel.total.doubleOrZero(),
            deliveryTypeMapper.toProductDeliveryType(apiModel.deliveryType),
            apiModel.requestDate,
            apiModel.supplyDate,
            apiModel.isShowRemainsAmount,
            apiModel.subdivisionList?.map { supplySubdivisionMapper.toBelleNixSubdivision(it) }.listOrEmpty()
        )
}
