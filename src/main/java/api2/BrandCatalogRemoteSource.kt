/*
 * Declares suspending catalogue calls that each take page, a page size, an optional sort and an
 * optional string map of filters.
 */
package api2

import ru.cynetro.petrovich.catalog.data.model.BrandData
import ru.cynetro.petrovich.catalog.data.model.CategoryWithProductsData

interface BrandCatalogRemoteSource {
    suspend fun getBrand(
        slug: String,
        page: Int,
        perPage: Int,
        sort: String?,
        filter: Map<String, String>?,
    ): BrandData
    
    /**
     * Unlike its two siblings, this call returns CategoryWithProductsData and names its page size
     * limit and its filter map query.
     */
    suspend fun getCategoryWithProducts(
        categoryId: Long,
        page: Int,
        limit: Int,
        sort: String?,
        query: Map<String, String>?,
    ): CategoryWithProductsData
    
    /**
     * A brand's products within one category.
     */
    suspend fun getCategoryProducts(
        categoryId: Long,
        brand: String,
        page: Int,
        perPage: Int,
        sort: String?,
        filter: Map<String, String>?,
    ): BrandData
}
