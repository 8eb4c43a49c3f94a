/*
 * Defines a source that loads filters into a FilterResult. FilterParams adds three things to the
 * search inputs: the current filter list, the filter just changed, and a flag for whether all
 * filters feed the price-from and price-to lookup.
 */
package app.catalog.domain

import results.FilterResult
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode

interface FilterProductsSource {
    fun loadFilters(params: FilterParams): FilterResult

    data class FilterParams(
        val filterMode: FilterMode,
        val brandSlug: String?,
        val code: Long?,
        val promoId: Long?,
        val allFilters: List<Filter>?,
        val changedFilter: Filter?,
        val useAllFiltersForFindPriceFromAndTo: Boolean,
        val query: String?,
    ) {
        /**
         * Prints every field, including whole filter lists, so a single log line can get long.
         */
        override fun toString(): String =
            "Params(filterMode=$filterMode, brandSlug=$brandSlug, code=$code, promoId=$promoId, " +
                "allFilters=$allFilters, changedFilter=$changedFilter, " +
                "useAllFiltersForFindPriceFromAndTo=$useAllFiltersForFindPriceFromAndTo, query=$query)"
    }
}
