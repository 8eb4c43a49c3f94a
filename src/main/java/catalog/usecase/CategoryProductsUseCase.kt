/*
 * Builds the paged product stream for one category code: each pagedData call wraps the repository,
 * the update use case, the analytics manager and the Params fields in a new ProductsPagingSource,
 * passes it to PagerFactory.createPager with 40, and returns the pager's flow.
 */
package catalog.usecase

import paging.PagingData
import ru.cynetro.petrovich.catalogcore.data.model.Product
import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.catalog.data.model.CategoryWithProductsData
import ru.cynetro.petrovich.catalog.presentation.catalog.ProductsPagingSource
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import usecases.PagingUseCase

class CategoryProductsUseCase(
    private val catalogRepository: BrandCatalogRemoteSource,
    private val updateProductsUseCase: UpdateProductsByWidgetsProductsUseCase,
    private val analyticsManager: AnalyticsManager
) : PagingUseCase<CategoryProductsUseCase.Params>(0) {

    override fun pagedData(params: Params): PagingData<Product> {
        val pager = PagerFactory.createPager(
            ProductsPagingSource(
                catalogRepository,
                params.code,
                params.currentSort,
                params.filteringProperties,
                params.dataCallback,
                updateProductsUseCase,
                analyticsManager
            ),
            40
        )

        return pager.flow
    }

    /**
     * Unlike the brand variant there is no slug, so the category is chosen by code alone; a null
     * currentSort or filteringProperties is passed through as is, and dataCallback goes to the
     * source for CategoryWithProductsData.
     */
    data class Params(
        val code: Long,
        val currentSort: SortLocal?,
        val filteringProperties: Map<String, String>?,
        val dataCallback: (CategoryWithProductsData) -> Unit
    )
}
