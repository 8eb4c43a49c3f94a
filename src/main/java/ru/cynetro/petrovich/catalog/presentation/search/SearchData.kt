/*
 * Models the two states of the search screen: suggestions and results. Suggestion data is
 * immutable, so the history-removal helpers build a new instance through copyWithSuggestions. Only
 * the suggestion list changes, and every other field is carried over.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import catalog.models.SearchProduct
import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.SearchCategory
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

sealed class SearchData {
    data class SearchSuggestionsData(
        val relatedSearch: String,
        val taps: List<SearchTap>,
        val suggestions: List<SearchSuggestionsAdapter.SearchSuggestionItem>,
        val categories: List<SearchCategory>,
        val products: List<SearchProduct>
    ) : SearchData() {

        companion object {
            /**
             * Copies every field except suggestions from the given instance. The new list is used
             * as passed, so callers wrap a fresh ArrayList.
             */
            fun copyWithSuggestions(
                searchSuggestionsData: SearchSuggestionsData,
                suggestions: ArrayList<SearchSuggestionsAdapter.SearchSuggestionItem>
            ) = SearchSuggestionsData(
                searchSuggestionsData.relatedSearch,
                searchSuggestionsData.taps,
                suggestions,
                searchSuggestionsData.categories,
                searchSuggestionsData.products
            )

            /** Drops one history entry, and the history title once no history entry is left. */
            fun SearchSuggestionsData.removeHistorySuggestion(suggestion: String): SearchSuggestionsData {
                // Removes each history entry whose value equals the argument, duplicates included;
                // non-history suggestions with the same value stay.
                val rest = suggestions.filterNot {
                    it is SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion &&
                        it.type == SearchSuggestion.Type.HISTORY && it.suggestionValue == suggestion
                }
                // This check runs after the removal, so the title survives while at least one
                // other history entry remains.
                val historyLeft = rest.any {
                    it is SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion && it.type == SearchSuggestion.Type.HISTORY
                }
                // Example: given a title plus entries a and b, removing a keeps the title and b.
                // Removing b next leaves no history entry, so the title is filtered out as well.
                return copyWithSuggestions(this, ArrayList(if (historyLeft) rest else rest.filterNot(RemoveHistorySuggestionFilter)))
            }

            /** Drops the whole history section, its title included. */
            fun SearchSuggestionsData.removeAllHistorySuggestions(): SearchSuggestionsData =
                copyWithSuggestions(this, ArrayList(suggestions.filterNot(RemoveAllHistorySuggestionsFilter)))
        }
    }

    data class SearchResultsData(
        val relatedSearch: String,
        val products: List<Product>,
        val sort: List<SortLocal>,
        val productsTotal: Int,
        val filters: List<Filter>,
        val hasZeroQueries: Boolean,
        val redirect: String,
        val categoryTree: List<CategoryTreeNode>,
        val taps: List<SearchTap>
    ) : SearchData()
}
