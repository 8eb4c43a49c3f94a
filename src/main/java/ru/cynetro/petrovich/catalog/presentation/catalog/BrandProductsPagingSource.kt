/*
 * Loads one page of a brand's products for a pager, picking a category-scoped query or a
 * whole-brand query with the same page, size, sort key and filters. The first page's response also
 * goes to a callback, and each page's products pass through a widget-update use case before being
 * returned.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.catalog.data.model.BrandData
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource

class BrandProductsPagingSource(
    private val catalogRepository: BrandCatalogRemoteSource,
    private val brandSlug: String,
    private val categoryId: Long,
    private val sort: SortLocal?,
    private val filters: Map<String, String>?,
    private val dataCallback: (data: BrandData) -> Unit,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase
) : BasePagingSource<Product>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): List<Product> {
        // A category id of -1 means the brand's products are loaded without a category
        val data = if (categoryId != -1L) {
            // A null sort sends a null sort key; the filters map is passed as given, possibly
            // null.
            catalogRepository.getCategoryProducts(
                categoryId = categoryId,
                brand = brandSlug,
                page = page,
                perPage = pageSize,
                sort = sort?.apiKey,
                filter = filters
            )
        } else {
            catalogRepository.getBrand(
                slug = brandSlug,
                page = page,
                perPage = pageSize,
                sort = sort?.apiKey,
                filter = filters
            )
        }
        // Brand data is reported only for the first page
        if (page == 0) {
            // The callback gets the whole response object, not only its products.
            dataCallback.invoke(data)
        }
        val products = data.products
        // The use case receives the same list that is then returned, and it runs before the
        // return.
        updateProductsByWidgetsProductsUseCase.execute(UpdateProductsByWidgetsProductsUseCase.Params(products))
        return products
    }
}
