/*
 * Fetches search suggestions for a query. Taps, categories and products pass through untouched,
 * while suggestions are sorted by type and cut to five.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.CatalogSearchRemoteSource
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import catalog.models.SuggestionsSearchData

class GetSearchSuggestionsUseCase(
    private val catalogSearchRepository: CatalogSearchRemoteSource
) : UseCaseUnary<GetSearchSuggestionsUseCase.Params, SuggestionsSearchData>() {

    /**
     * Orders suggestions by the natural compareTo order of their type field.
     */
    class SuggestionOrdinalComparator : Comparator<SearchSuggestion> {
        override fun compare(o1: SearchSuggestion, o2: SearchSuggestion): Int {
            return o1.type.compareTo(o2.type)
        }
    }

    data class Params(val searchQuery: String)

    override suspend fun execute(params: Params): SuggestionsSearchData {
        return catalogSearchRepository.getSearchSuggestions(params.searchQuery).let { response ->
            SuggestionsSearchData(
                taps = response.taps,
                suggestions = response.suggestions.sortedWith(SuggestionOrdinalComparator()).take(5),
                categories = response.categories,
                products = response.products,
            )
        }
    }
}
