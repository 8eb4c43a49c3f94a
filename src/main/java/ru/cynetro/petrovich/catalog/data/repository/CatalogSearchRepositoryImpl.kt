/*
 * Turns search API responses into the catalog's search data: recent and popular queries,
 * suggestions for typed text, and paged search results either within a section or across all
 * products. The two suggest methods read only the first element of the response data and turn any
 * missing list into an empty one, so callers never receive null collections. Category and product
 * entries pass through the injected mappers. Both full searches hand the raw payload to the
 * catalog search mapper.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.SearchApi
import api2.CatalogSearchRemoteSource
import app.product.mapping.SearchCategoryMapper
import app.product.mapping.SearchMapper
import app.product.mapping.SearchMappers
import catalog.mapper.CatalogSearchDataMapper
import catalog.models.SearchHistoryData
import catalog.models.SuggestionsSearchData
import ru.cynetro.petrovich.catalog.data.model.CatalogSearchData
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSearchSuggestion

class CatalogSearchRepositoryImpl(
    private val apiService: SearchApi,
    private val searchHistoryDataMapper: SearchMapper,
    private val searchDataMapper: SearchMappers,
    private val catalogSearchDataMapper: CatalogSearchDataMapper,
) : CatalogSearchRemoteSource {

    override suspend fun getSearchHistory(): SearchHistoryData {
        // An empty data list gives null here, which the lines below turn into four empty lists
        // rather than an error.
        val data = apiService.getSuggests().data.firstOrNull()
        val history = (data?.history).orEmpty()
        val popular = (data?.popular).orEmpty()
        val categories = (data?.categories?.map(SearchCategoryMapper::toSearchCategory)).orEmpty()
        // History products use the product mapper held by searchHistoryDataMapper, while
        // suggestions use the one held by searchDataMapper.
        val products = (data?.products?.map(searchHistoryDataMapper.searchProductMapper::toSearchProduct)).orEmpty()
        return SearchHistoryData(history, popular, categories, products)
    }

    override suspend fun clearSearchHistory() {
        apiService.clearHistory()
    }

    override suspend fun removeSearchQuery(query: String) {
        apiService.deleteHistoryItem(query)
    }

    override suspend fun getSearchSuggestions(query: String): SuggestionsSearchData {
        val data = apiService.getSuggestsFor(query).data.firstOrNull()
        // A null tap entry is kept as a SearchTap with empty strings rather than dropped, so the
        // result has as many taps as the response.
        val taps = (data?.taps?.map { SearchTap(tap = it?.tap.orEmpty(), relatedSearch = it?.relatedSearch.orEmpty()) }).orEmpty()
        val suggestions = (data?.suggestions?.map {
            // A missing type is treated as a popular suggestion
            val type = when (it?.type) {
                ApiSearchSuggestion.Type.HISTORY -> SearchSuggestion.Type.HISTORY
                ApiSearchSuggestion.Type.POPULAR -> SearchSuggestion.Type.POPULAR
                else -> SearchSuggestion.Type.POPULAR
            }
            // A null suggestion entry still produces a POPULAR suggestion with an empty value.
            SearchSuggestion(type, it?.value.orEmpty())
        }).orEmpty()
        val categories = (data?.categories?.map(SearchCategoryMapper::toSearchCategory)).orEmpty()
        val products = (data?.products?.map(searchDataMapper.searchProductMapper::toSearchProduct)).orEmpty()
        return SuggestionsSearchData(taps, suggestions, categories, products)
    }

    override suspend fun searchCatalog(sectionId: Long, query: String, offset: Int, limit: Int, sort: String?, filters: Map<String, String>?): CatalogSearchData {
        // Null filters are sent as an empty map, so the API always receives a map.
        val search = apiService.searchInSection(sectionId, query, offset, limit, sort, filters ?: emptyMap())
        return catalogSearchDataMapper.toCatalogSearchData(search.data)
    }

    override suspend fun searchProducts(query: String, offset: Int, limit: Int, sort: String?, filters: Map<String, String>?): CatalogSearchData {
        // Same as searchCatalog but without a section id.
        val search = apiService.search(query, offset, limit, sort, filters ?: emptyMap())
        return catalogSearchDataMapper.toCatalogSearchData(search.data)
    }
}
