/*
 * Turns a search request into a flow of paged Product lists. Each createPagingData call builds a
 * new CatalogSearchPagingSource from the Params, the injected repository and the widget use case,
 * then hands it to PagerFactory with 40 items per page. A new Params therefore needs a new call,
 * because a flow from an earlier call keeps its old query, sort and filters.
 */
package catalog.usecase

import androidx.paging.PagingData
import api2.CatalogSearchRemoteSource
import kotlinx.coroutines.flow.Flow
import paging.PagingUseCase
import ru.cynetro.petrovich.catalog.data.model.CatalogSearchData
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchPagingSource
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory

class SearchPagingUseCase(
    private val searchRepository: CatalogSearchRemoteSource,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase<SearchPagingUseCase.Params, PagingData<Product>>(0) {

    /**
     * dataCallback is handed to the paging source unchanged, and the paging source decides when it
     * fires.
     */
    data class Params(
        val query: String,
        val categoryCode: Long?,
        val sort: SortLocal?,
        val filteringProperties: Map<String, String>?,
        val dataCallback: (CatalogSearchData) -> Unit
    )

    override fun createPagingData(params: Params): Flow<PagingData<Product>> =
        PagerFactory.createPager(
            pagingSource = CatalogSearchPagingSource(
                searchRepository = searchRepository,
                query = params.query,
                categoryId = params.categoryCode,
                sort = params.sort,
                filters = params.filteringProperties,
                dataCallback = params.dataCallback,
                updateProductsByWidgetsProductsUseCase = updateProductsByWidgetsProductsUseCase
            ),
            pageSize = 40
        ).flow
}
