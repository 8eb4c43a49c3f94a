/*
 * Builds paged favorites product lists. Each pagedData call creates a new
 * FavoritesProductsPagingSource bound to the repository, the query, the section filter and the
 * widget-update use case. It passes that source and 40 to PagerFactory and returns the resulting
 * flow.
 */
package app.favorites2

import paging.PagingData
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.fav.data.paging.FavoritesProductsPagingSource
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository
import usecases.PagingUseCase

class FavoritesProductsPager(
    private val repository: FavoritesProductsRepository,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase<FavoritesProductsPager.FavoritesPageParams>(0) {

    /**
     * Evaluated once at construction, so this always refers to the repository's productsFlow from
     * that moment.
     */
    val products = repository.productsFlow

    override fun pagedData(params: FavoritesPageParams): PagingData<Product> {
        val sourceFactory = PagerFactory.createPager(
            FavoritesProductsPagingSource(
                repository,
                params.query,
                params.filterSectionCodes,
                updateProductsByWidgetsProductsUseCase
            ),
            40
        ).flow
        return sourceFactory
    }

    /**
     * filterSectionCodes is an IntArray and this is not a data class, so two params objects with
     * equal contents are not equal.
     */
    class FavoritesPageParams(val query: String?, val filterSectionCodes: IntArray)
}
