package api2

import ru.cynetro.petrovich.catalog.data.model.BrandData
import ru.cynetro.petrovich.catalog.data.model.CategoryWithProductsData

interface BrandCatalogRemoteSource {
    suspend fun getBrand(
        brandId: String,
        page: Int,
        size: Int,
        sort: String?,
        query: Map<String, String>?,
    ): BrandData
    
    suspend fun getCategoryWithProducts(
        categoryId: Long,
        page: Int,
        limit: Int,
        sort: String?,
        query: Map<String, String>?,
    ): CategoryWithProductsData
    
    /**
     * Unlike the other two calls, this takes a search query string and an untyped filter map, and
     * returns an untyped, nullable result.
     */
    suspend fun getCategoryProducts(
        categoryId: Long,
        query: String,
        page: Int,
        size: Int,
        sort: String?,
        filter: Map<*, *>?,
    ): Any?
}
