/*
 * Loads the marketing product groups for one product from the catalog API and turns each returned
 * entry into a MarketingEntitiesData. Its id is resolved through the mapper's lookup map, and its
 * products go through the mapper's product mapper.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.CatalogApi
import app.product.mapping.MarketingEntitiesMapper
import app.numeric.stringOrEmpty
import catalog.models.MarketingEntitiesData
import api2.BelleNixRemoteSource
import ru.cynetro.petrovich.catalogcore.data.model.MarketingEntitiesDataId

class MarketingRepositoryImpl(
    private val apiService: CatalogApi,
    private val marketingEntitiesDataMapper: MarketingEntitiesMapper
) : BelleNixRemoteSource {

    /**
     * sectionCode may be null and is forwarded as is. The result has one element per response
     * entry, in the same order.
     */
    override suspend fun getMarketingProducts(
        productCode: Long,
        deviceUuid: String,
        sectionCode: Long?
    ): List<MarketingEntitiesData> {
        return apiService.getMarketingProduct(
            productCode = productCode,
            deviceUuid = deviceUuid,
            sectionCode = sectionCode
        ).let { response ->
            response.data.map {
                MarketingEntitiesData(
                    // Ids without a mapping fall back to BURN
                    id = marketingEntitiesDataMapper.apiToMarketingIdMap[it.id] ?: MarketingEntitiesDataId.BURN,
                    title = it.title.stringOrEmpty(),
                    products = it.products?.map(marketingEntitiesDataMapper.productMapper::map).orEmpty()
                )
            }
        }
    }
}
