/*
 * Builds the filter panel data for a product listing from the user's current filter choices.
 * execute turns all filters, plus the one just changed, into filter properties through
 * FilterPropertiesHelper. It then picks one of five catalog or promo use cases by filter mode and
 * by whether a section code is present. Each result's filters and product count are wrapped in
 * FilterData, minus range-type filters that have no placeholder, and the same filter properties
 * are returned in FilteringParams. loadFilters is the FilterProductsSource entry point and hands
 * its params to the inherited loadData.
 */
package ru.cynetro.petrovich.domain.filter

import catalog.usecase.BrandCatalogUseCase
import catalog.usecase.CategoryCatalogUseCase
import catalog.usecase.SearchCatalogUseCase
import app.numeric.stringOrEmpty
import app.catalog.domain.FilterProductsSource
import promos.GetPromoDetailsUseCase
import promos.GetPromoProductsUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterData
import ru.cynetro.petrovich.catalogcore.data.model.FilterType
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

/**
 * Every field is a val injected at construction, so the result of a call depends only on its
 * params and the injected helpers.
 */
class GetFilterDataUseCaseImpl(
    private val filterPropertiesHelper: FilterPropertiesHelper,
    private val getProductsBySectionForFiltrationUseCase: CategoryCatalogUseCase,
    private val getProductsByBrandForFiltrationUseCase: BrandCatalogUseCase,
    private val getPromoProductsForFiltrationUseCase: GetPromoDetailsUseCase,
    private val getPromoProductsBySectionForFiltrationUseCase: GetPromoProductsUseCase,
    private val getSearchProductsForFiltrationUseCase: SearchCatalogUseCase,
) : UseCaseUnary<FilterProductsSource.FilterParams, FilterData>(),
    FilterProductsSource {

    /**
     * Убирает фильтры-диапазоны (RANGE, SLIDER), у которых нет ни одного значения
     * с непустым placeholder
     */
    private fun removeEmptyRangeFilters(filters: List<Filter>): List<Filter> {
        return filters.filter {
            // Only RANGE and SLIDER filters are tested; every other type passes through, even with
            // no values.
            when (it.type) {
                FilterType.RANGE, FilterType.SLIDER -> {
                    // A filter with an empty values list is dropped too, because any returns false
                    // on an empty list. For example, a SLIDER whose two values both have null
                    // placeholders is removed, while one with a placeholder "100" is kept.
                    it.values.any { value -> !value.placeholder.isNullOrEmpty() }
                }
                else -> true
            }
        }
    }

    override fun loadFilters(params: FilterProductsSource.FilterParams) =
        loadData(params, null)

    /**
     * Each mode has one precondition: SECTIONS and BRAND need code, SEARCH needs query, PROMOS
     * needs promoId. If it is null, checkNotNull throws IllegalStateException with the given
     * message before any catalog call.
     */
    override suspend fun execute(params: FilterProductsSource.FilterParams): FilterData {
        val code = params.code
        // Computed once before branching, so the properties sent to the source are exactly the
        // ones returned in FilteringParams, keeping the two in step.
        val filterProperties =
            filterPropertiesHelper.createFilterProperties(params.allFilters, params.changedFilter)
        return when (params.filterMode) {
            FilterMode.SECTIONS -> {
                checkNotNull(code) { "GetFilterDataUseCaseImpl code must not been null in mode sections" }
                getProductsBySectionForFiltrationUseCase.execute(
                    code,
                    filterProperties
                ).let {
                    FilterData(
                        removeEmptyRangeFilters(it.filters),
                        it.productsCount,
                        FilteringParams(filterProperties)
                    )
                }
            }
            FilterMode.BRAND -> {
                // Evaluated before the code check, so it runs even when the branch then fails on a
                // null code.
                val brandSlug = params.brandSlug.stringOrEmpty()
                checkNotNull(code) { "GetFilterDataUseCaseImpl code must not been null in mode brand" }
                getProductsByBrandForFiltrationUseCase.execute(
                    code,
                    brandSlug,
                    filterProperties
                ).let {
                    FilterData(
                        removeEmptyRangeFilters(it.filters),
                        it.productsCount,
                        FilteringParams(filterProperties)
                    )
                }
            }
            FilterMode.SEARCH -> {
                val query = params.query
                checkNotNull(query) { "GetFilterDataUseCaseImpl query can't be null when mode is search" }
                // code is not checked here, so a search runs either inside a section or across the
                // whole catalog, depending on whether code is null.
                getSearchProductsForFiltrationUseCase.execute(
                    code,
                    query,
                    filterProperties,
                ).let {
                    FilterData(
                        removeEmptyRangeFilters(it.filters),
                        it.productsCount,
                        FilteringParams(filterProperties)
                    )
                }
            }
            FilterMode.PROMOS -> {
                val promoId = params.promoId
                checkNotNull(promoId) { "GetFilterDataUseCaseImpl promoId must not been null in mode promos" }
                // A null code selects the promo-wide use case, and a non-null code scopes the
                // promo to that section through the section-aware use case.
                if (code == null) {
                    getPromoProductsForFiltrationUseCase.execute(
                        promoId,
                        filters = filterProperties
                    ).let {
                        FilterData(
                            removeEmptyRangeFilters(it.filters),
                            it.productsCount,
                            FilteringParams(filterProperties)
                        )
                    }
                } else {
                    getPromoProductsBySectionForFiltrationUseCase.execute(
                        promoId,
                        sectionId = code,
                        filters = filterProperties
                    ).let {
                        FilterData(
                            removeEmptyRangeFilters(it.filters),
                            it.productsCount,
                            FilteringParams(filterProperties)
                        )
                    }
                }
            }
        }
    }
}
