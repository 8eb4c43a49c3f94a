/*
 * Predicate that matches every history item, both history entries and the history section title,
 * so filterNot with it strips the whole history block.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter

internal object RemoveAllHistorySuggestionsFilter : (SearchSuggestionsAdapter.SearchSuggestionItem) -> Boolean {
    override fun invoke(item: SearchSuggestionsAdapter.SearchSuggestionItem): Boolean {
        return item is SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion && item.type == SearchSuggestion.Type.HISTORY ||
            item is SearchSuggestionsAdapter.SearchSuggestionItem.Title && item.type == SearchSuggestion.Type.HISTORY
    }
}
