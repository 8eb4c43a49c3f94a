package catalog.usecase

import api2.CatalogSearchRemoteSource
import ru.cynetro.petrovich.catalog.data.model.CatalogSearchData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SearchCatalogUseCase(private val searchRepository: CatalogSearchRemoteSource) :
    UseCaseUnary<SearchCatalogUseCase.Params, CatalogSearchData>() {
    data class Params(val query: String?, val categoryCode: String?, val filteringProperties: Map<String, String>?)

    override suspend fun execute(params: Params): CatalogSearchData {
        /**
         * Query, category code and filters may each be null and pass straight through; 0 and 1 are
         * fixed.
         */
        return searchRepository.searchProducts(
            params.query.orEmpty(), 0, 1, params.categoryCode, params.filteringProperties
        )
    }
}
