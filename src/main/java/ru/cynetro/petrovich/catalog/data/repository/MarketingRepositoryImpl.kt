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

    override suspend fun getMarketingProducts(
        productId: Long,
        cityId: String,
        shopId: Long
    ): List<MarketingEntitiesData> {
        // The result has one entry per response item, in response order.
        return apiService.getMarketingProduct(
            productId = productId,
            cityId = cityId,
            shopId = shopId
        ).let { response ->
            response.data.map {
                // A null title becomes empty through stringOrEmpty, and null products become an
                // empty list, so every field is non-null.
                MarketingEntitiesData(
                    // Ids without a mapping fall back to BURN
                    id = marketingEntitiesDataMapper.idMapper.apiToMarketingIdMap[it.id] ?: MarketingEntitiesDataId.BURN,
                    title = it.title.stringOrEmpty(),
                    products = it.products?.map(marketingEntitiesDataMapper.productMapper::toProduct).orEmpty()
                )
            }
        }
    }
}
