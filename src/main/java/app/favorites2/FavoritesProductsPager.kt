package app.favorites2

import paging.PagingData
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.fav.data.paging.FavoritesProductsPagingSource
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository
import usecase.PagingUseCase

class FavoritesProductsPager(
    private val repository: FavoritesProductsRepository,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : PagingUseCase(0) {

    val products = repository.productsFlow

    override fun pagingData(params: Any): PagingData {
        // This cast throws ClassCastException for anything but FavoritesPageParams, so callers
        // must always pass that type.
        val page = params as FavoritesPageParams
        // Each call builds a fresh paging source bound to this query and set of section codes, so
        // changing a filter needs a new call.
        val sourceFactory = PagerFactory.createPager(
            FavoritesProductsPagingSource(
                repository,
                page.query,
                page.filterSectionCodes,
                updateProductsByWidgetsProductsUseCase
            ),
            40
        ).pagingData
        return sourceFactory
    }

    class FavoritesPageParams(val query: String?, val filterSectionCodes: IntArray)
}
