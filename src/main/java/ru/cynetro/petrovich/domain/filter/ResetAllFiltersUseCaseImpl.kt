/*
 * Reloads a listing's filters and product count with every filter cleared. execute picks the
 * source the same way GetFilterDataUseCaseImpl does: the section, brand or search catalog by mode,
 * and for promos the whole-promo or section-scoped use case depending on whether code is set. Each
 * source receives null in place of filter properties. Each result is wrapped in FilterData with
 * FilteringParams(null), so no earlier selection is carried back. getFilterFlow is the
 * FilterFlowSource entry point and passes its params to the inherited loadData.
 */
package ru.cynetro.petrovich.domain.filter

import catalog.usecase.BrandCatalogUseCase
import catalog.usecase.CategoryCatalogUseCase
import catalog.usecase.SearchCatalogUseCase
import app.numeric.stringOrEmpty
import app.catalog.domain.FilterFlowSource
import promos.GetPromoDetailsUseCase
import promos.GetPromoProductsUseCase
import ru.cynetro.petrovich.catalogcore.data.model.FilterData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class ResetAllFiltersUseCaseImpl(
    private val getProductsBySectionForFiltrationUseCase: CategoryCatalogUseCase,
    private val getProductsByBrandForFiltrationUseCase: BrandCatalogUseCase,
    private val getPromoProductsForFiltrationUseCase: GetPromoDetailsUseCase,
    private val getPromoProductsBySectionForFiltrationUseCase: GetPromoProductsUseCase,
    private val getSearchProductsForFiltrationUseCase: SearchCatalogUseCase,
) : UseCaseUnary<FilterFlowSource.SearchParams, FilterData>(), FilterFlowSource {
    override fun getFilterFlow(params: FilterFlowSource.SearchParams) =
        loadData(params, null)

    /**
     * The preconditions match the filter-data use case: code for SECTIONS and BRAND, query for
     * SEARCH, promoId for PROMOS. A null value throws IllegalStateException from checkNotNull
     * before any request is made.
     */
    override suspend fun execute(params: FilterFlowSource.SearchParams): FilterData {
        val code = params.code
        return when (params.filterMode) {
            FilterMode.SECTIONS -> {
                checkNotNull(code) { "ResetAllFiltersUseCaseImpl code must not been null in mode sections" }
                // The second argument is the filter set, and null is passed in its place.
                getProductsBySectionForFiltrationUseCase.execute(code, null).let {
                    // Filters are returned as received, without the range-filter cleanup that
                    // GetFilterDataUseCaseImpl applies, so RANGE or SLIDER filters with no
                    // placeholder can reach the caller from this use case.
                    FilterData(it.filters, it.productsCount, FilteringParams(null))
                }
            }
            FilterMode.BRAND -> {
                val brandSlug = params.brandSlug.stringOrEmpty()
                checkNotNull(code) { "ResetAllFiltersUseCaseImpl code must not been null in mode brand" }
                getProductsByBrandForFiltrationUseCase.execute(
                    code, brandSlug,
                    null
                ).let {
                    FilterData(it.filters, it.productsCount, FilteringParams(null))
                }
            }
            FilterMode.SEARCH -> {
                val query = params.query
                checkNotNull(query) { "ResetAllFiltersUseCaseImpl query can't be null when mode is search" }
                // Named arguments are used, and code may be null and is passed as sectionId
                // unchanged.
                getSearchProductsForFiltrationUseCase.execute(
                    sectionId = code,
                    query = query,
                    filters = null
                ).let {
                    FilterData(it.filters, it.productsCount, FilteringParams(null))
                }
            }
            FilterMode.PROMOS -> {
                val promoId = params.promoId
                checkNotNull(promoId) { "ResetAllFiltersUseCaseImpl promoId must not been null in mode promos" }
                // A null code chooses the whole-promo use case, and otherwise the promo is limited
                // to that section.
                if (code == null) {
                    getPromoProductsForFiltrationUseCase.execute(promoId, null).let {
                        FilterData(it.filters, it.productsCount, FilteringParams(null))
                    }
                } else {
                    getPromoProductsBySectionForFiltrationUseCase.execute(
                        promoId,
                        sectionId = code,
                        filters = null
                    ).let {
                        FilterData(it.filters, it.productsCount, FilteringParams(null))
                    }
                }
            }
        }
    }
}
