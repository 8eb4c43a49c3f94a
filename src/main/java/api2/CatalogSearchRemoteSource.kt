/*
 * Declares suspending calls for searching, for reading, removing and clearing search history, and
 * for getting suggestions for a query string.
 */
package api2

import catalog.models.SearchHistoryData
import catalog.models.SuggestionsSearchData
import ru.cynetro.petrovich.catalog.data.model.CatalogSearchData

interface CatalogSearchRemoteSource {
    /**
     * The only search call scoped by a category id; searchProducts takes the same paging, sort and
     * map arguments without one.
     */
    suspend fun searchCatalog(
        categoryId: Long,
        query: String,
        page: Int,
        size: Int,
        sort: String?,
        attributes: Map<String, String>?,
    ): CatalogSearchData
    
    suspend fun clearSearchHistory(
    )
    
    suspend fun searchProducts(
        query: String,
        page: Int,
        size: Int,
        sort: String?,
        params: Map<String, String>?,
    ): CatalogSearchData
    
    suspend fun getSearchHistory(
    ): SearchHistoryData
    
    suspend fun removeSearchQuery(
        query: String,
    )
    
    suspend fun getSearchSuggestions(
        query: String,
    ): SuggestionsSearchData
}
