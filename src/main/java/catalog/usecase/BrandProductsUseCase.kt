/*
 * Builds the paged product stream for one brand: each pagedData call wraps the repository, the
 * update use case and the Params fields in a new BrandProductsPagingSource, hands it to
 * PagerFactory.createPager with 40, and returns the pager's flow.
 */
package catalog.usecase

import paging.PagingData
import ru.cynetro.petrovich.catalogcore.data.model.Product
import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.catalog.data.model.BrandData
import ru.cynetro.petrovich.catalog.presentation.catalog.BrandProductsPagingSource
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import usecases.PagingUseCase

class BrandProductsUseCase(
    private val catalogRepository: BrandCatalogRemoteSource,
    private val updateProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase<BrandProductsUseCase.Params>(0) {

    override fun pagedData(params: Params): PagingData<Product> {
        val pager = PagerFactory.createPager(
            BrandProductsPagingSource(
                catalogRepository,
                params.brandSlug,
                params.code,
                params.currentSort,
                params.filteringProperties,
                params.dataCallback,
                updateProductsUseCase
            ),
            40
        )

        return pager.flow
    }

    /**
     * Passed field by field to the paging source; currentSort and filteringProperties may be null
     * and go through unchanged, and dataCallback is handed over for the source to call with
     * BrandData.
     */
    data class Params(
        val brandSlug: String,
        val code: Long,
        val currentSort: SortLocal?,
        val filteringProperties: Map<String, String>?,
        val dataCallback: (BrandData) -> Unit
    )
}
