/*
 * Loads each page of favourite products for the shared paging base class. It asks the repository
 * for the requested page, using the query and section codes fixed at construction, and then passes
 * the items to UpdateProductsByWidgetsProductsUseCase.
 */
package ru.cynetro.petrovich.fav.data.paging

import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository

class FavoritesProductsPagingSource(
        private val repository: FavoritesProductsRepository,
        private val filterQuery: String?,
        private val filterSectionCodes: IntArray,
        private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : BasePagingSource<Product>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): List<Product> {
        val items = repository.getFavoritesProducts(page, pageSize, filterQuery, filterSectionCodes)
        // This runs before the return, so the caller gets the very list that the use case was
        // given.
        updateProductsByWidgetsProductsUseCase.execute(UpdateProductsByWidgetsProductsUseCase.Params(items))
        return items
    }
}
