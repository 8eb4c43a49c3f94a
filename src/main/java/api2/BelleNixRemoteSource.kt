package api2

import catalog.models.MarketingEntitiesData

interface BelleNixRemoteSource {
    /**
     * The product's marketing groups (recommendations and the like), each with its products.
     */
    suspend fun getMarketingProducts(
        productCode: Long,
        deviceUuid: String,
        sectionCode: Long?,
    ): List<MarketingEntitiesData>
}
