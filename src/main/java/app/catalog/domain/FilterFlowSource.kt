/*
 * Defines a source that turns search parameters into a FilterResult; SearchParams bundles the
 * filter mode with an optional brand slug, code, promo id and query.
 */
package app.catalog.domain

import results.FilterResult
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode

interface FilterFlowSource {
    fun getFilterFlow(params: SearchParams): FilterResult

    data class SearchParams(
        val filterMode: FilterMode,
        val brandSlug: String?,
        val code: Long?,
        val promoId: Long?,
        val query: String?
    ) {
        override fun toString(): String =
            "Params(filterMode=$filterMode, brandSlug=$brandSlug, code=$code, promoId=$promoId, query=$query)"
    }
}
