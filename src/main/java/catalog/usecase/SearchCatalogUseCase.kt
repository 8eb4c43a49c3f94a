/*
 * Fetches the filters and result total for a text search, scoped to one catalogue section when a
 * category code is present and across all products otherwise.
 */
package catalog.usecase

import api2.CatalogSearchRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SearchCatalogUseCase(private val searchRepository: CatalogSearchRemoteSource) :
    UseCaseUnary<SearchCatalogUseCase.Params, CategoryCatalogData>() {
    /**
     * categoryCode is a string but must parse as a Long, or toLong throws NumberFormatException.
     */
    data class Params(val query: String?, val categoryCode: String?, val filteringProperties: Map<String, String>?)

    /** The filter screen's call: the found products' filters, in one section when one is given. */
    suspend fun execute(sectionId: Long?, query: String, filters: Map<String, String>?) =
        execute(Params(query, sectionId?.toString(), filters))

    override suspend fun execute(params: Params): CategoryCatalogData {
        /**
         * A null query is sent as an empty string.
         */
        val query = params.query.orEmpty()
        return (params.categoryCode?.let { searchRepository.searchCatalog(it.toLong(), query, 0, 1, null, params.filteringProperties) }
            ?: searchRepository.searchProducts(query, 0, 1, null, params.filteringProperties))
            .let { CategoryCatalogData(it.filters, it.total) }
    }
}
