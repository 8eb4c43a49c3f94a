/*
 * Predicate that matches only the history title and not history entries; it drops the title once
 * its last history entry is gone.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter

/**
 * Отбирает заголовки истории поиска.
 */
internal object RemoveHistorySuggestionFilter : (SearchSuggestionsAdapter.SearchSuggestionItem) -> Boolean {
    override fun invoke(item: SearchSuggestionsAdapter.SearchSuggestionItem) =
        item is SearchSuggestionsAdapter.SearchSuggestionItem.Title && item.type == SearchSuggestion.Type.HISTORY
}
