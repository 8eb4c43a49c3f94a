/*
 * Loads catalog search results one page at a time, choosing a category-scoped or global search.
 * When the response carries a redirect, the products and section tree are blanked. The first
 * page's full response goes to the callback, and each page's products pass through the
 * widget-update use case before being returned.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import api2.CatalogSearchRemoteSource
import ru.cynetro.petrovich.catalog.data.model.CatalogSearchData
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource

/**
 * PagingSource для поиска по каталогу.
 */
class CatalogSearchPagingSource(
    private val searchRepository: CatalogSearchRemoteSource,
    private val query: String,
    private val categoryId: Long?,
    private val sort: SortLocal?,
    private val filters: Map<String, String>?,
    private val dataCallback: (CatalogSearchData) -> Unit,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase,
) : BasePagingSource<Product>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): List<Product> {
        val sortParam = sort?.apiKey
        // A non-null category narrows the search to that category; otherwise products are searched
        // across the whole catalog.
        val data = if (categoryId != null) {
            searchRepository.searchCatalog(categoryId, query, page, pageSize, sortParam, filters)
        } else {
            searchRepository.searchProducts(query, page, pageSize, sortParam, filters)
        }

        // При редиректе товары и дерево разделов не показываются
        val resultData = if (data.redirect.isNotEmpty()) {
            data.copy(products = emptyList(), total = 0, sectionTree = emptyList())
        } else {
            data
        }

        // Only page 0 reaches the callback, so it fires once per fresh load rather than on every
        // appended page.
        if (page == 0) {
            dataCallback(resultData)
        }

        val products = resultData.products
        // With a redirect this list is empty, so the use case and the pager both get no products.
        updateProductsByWidgetsProductsUseCase.execute(
            UpdateProductsByWidgetsProductsUseCase.Params(products)
        )
        return products
    }
}
