/*
 * Builds a stock supply entry from its API form, keeping the title and converting each warehouse
 * with the injected ProductRemainsWarehouseMapper.
 */
package app.product.mapping

import api.model4.ApiBelleNixToStock
import app.numeric.listOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixToStock

class BelleNixToStockMapper(
    private val remainsWarehouseMapper: ProductRemainsWarehouseMapper
) {
    /**
     * A null warehouse list skips mapping and is handed to listOrEmpty.
     */
    fun toBelleNixToStock(apiModel: ApiBelleNixToStock): BelleNixToStock =
        BelleNixToStock(
            apiModel.title,
            apiModel.list?.map { remainsWarehouseMapper.toProductRemainsWarehouse(it) }.listOrEmpty()
        )
}
