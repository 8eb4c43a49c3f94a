/*
 * Fetches one page of a category's products from the remote source, passing the sort's apiKey and
 * the filter map. Page 0 also delivers the category's header data: it goes to dataCallback with
 * its top filters sorted, and a category-view analytics event is sent. Every page's products are
 * passed to the widgets use case before they are returned to BasePagingSource.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import api2.BrandCatalogRemoteSource
import app.catalog.TopFilterComparator
import ru.cynetro.petrovich.catalog.data.model.CategoryWithProductsData
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbCategoryViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorCategory
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductOrCategoryId
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ViewCategory

class ProductsPagingSource(
    private val catalogRepository: BrandCatalogRemoteSource,
    private val categoryId: Long,
    private val sort: SortLocal?,
    private val filterParams: Map<String, String>?,
    private val dataCallback: (CategoryWithProductsData) -> Unit,
    private val updateProductsByWidgetsProductsUseCase: UpdateProductsByWidgetsProductsUseCase,
    private val analyticsManager: AnalyticsManager
) : BasePagingSource<Product>() {
    /**
     * Each call makes one remote request. A null sort sends a null sort key.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): List<Product> {
        val data = catalogRepository.getCategoryWithProducts(
            categoryId,
            page,
            pageSize,
            sort?.apiKey,
            filterParams
        )
        // Page 0 is treated as the first page, so a refresh that reloads it sends the header and
        // the analytics event again.
        if (page == 0) {
            // Header fields are copied as received, except for the top filters, which are
            // reordered by TopFilterComparator.
            dataCallback(
                CategoryWithProductsData(
                    products = data.products,
                    sort = data.sort,
                    total = data.total,
                    currentCategory = data.currentCategory,
                    filters = data.filters,
                    topFilters = data.topFilters.sortedWith(TopFilterComparator<TopFilter>()),
                    promos = data.promos
                )
            )

            // The category code is sent as a string id.
            analyticsManager.trackEvent(
                MbCategoryViewEvent(
                    GalvenorOperationBody(
                        viewProductCategory = ViewCategory(
                            GalvenorCategory(ProductOrCategoryId(data.currentCategory.code.toString()))
                        )
                    )
                )
            )
        }
        val products = data.products
        // Runs before the page is returned, so it is applied to these products before the list
        // receives them.
        updateProductsByWidgetsProductsUseCase.execute(UpdateProductsByWidgetsProductsUseCase.Params(products))
        return products
    }
}
