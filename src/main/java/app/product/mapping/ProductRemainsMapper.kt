/*
 * Assembles a product's full remains and availability picture from its API form. Each nested part
 * goes to its own injected mapper: supply ways to BelleNixWaysMapper, stock supply to
 * BelleNixToStockMapper, which in turn uses ProductRemainsWarehouseMapper, and pickup point to
 * BelleNixToPickupPointMapper, while title and flags are copied.
 */
package app.product.mapping

import api.model4.ApiProductRemains
import app.numeric.listOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains

class ProductRemainsMapper(
    private val productAvailabilityMapper: ProductAvailabilityMapper,
    private val productAccessibilityMapper: ProductAccessibilityMapper,
    private val productIconMapper: ProductIconMapper,
    private val belleNixWaysMapper: BelleNixWaysMapper,
    private val belleNixToStockMapper: BelleNixToStockMapper,
    private val belleNixToPickupPointMapper: BelleNixToPickupPointMapper,
    private val productDeliveryInfoMapper: ProductDeliveryInfoMapper
) {
    /**
     * Returns null for a null input; otherwise it builds a ProductRemains.
     */
    fun toProductRemains(apiModel: ApiProductRemains?): ProductRemains? {
        return apiModel?.let {
            // supplyToStock goes to a mapper that takes a non-null argument, while
            // supplyToPickupPoint may be null and then stays null here; a null supplyWays list
            // goes to listOrEmpty unmapped.
            ProductRemains(
                availability = productAvailabilityMapper.toProductAvailability(it.availability),
                accessibility = productAccessibilityMapper.toProductAccessibility(it.accessibility),
                title = it.title,
                icon = productIconMapper.toProductIcon(it.icon),
                ifNeededChooseRfCity = it.ifNeededChooseRfCity,
                supplyWays = it.supplyWays?.map { way -> belleNixWaysMapper.toBelleNixWay(way) }.listOrEmpty(),
                supplyToStock = belleNixToStockMapper.toBelleNixToStock(it.supplyToStock),
                supplyToPickupPoint = belleNixToPickupPointMapper.toBelleNixToPickupPoint(it.supplyToPickupPoint),
                delivery = productDeliveryInfoMapper.toProductDeliveryInfo(it.delivery),
                isHaveOneSubdivision = it.isHaveOneSubdivision
            )
        }
    }
}
