/*
 * Handles a tap on a search suggestion by searching for its text, pushing that text into the query
 * event and logging analytics. A second event, carrying the suggest query and the suggestion kind,
 * is logged only for history and popular suggestions.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchSuggestEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchSuggestionEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.search.FbAmSuggestionType

class SuggestionClickHandler(
    private val viewModel: CatalogSearchViewModel
) : Function1<SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion, Unit> {
    override fun invoke(suggestion: SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion) {
        viewModel.handleSearch(
            query = suggestion.suggestionValue,
            isSearchInitiated = true
        )
        viewModel.queryEvent.value = suggestion.suggestionValue
        viewModel.analyticsManager.trackEvent(
            FbAmSearchSuggestionEvent(suggestion.suggestionValue)
        )
        // This is read after handleSearch has run, so the event gets whatever value the query
        // holds at that point.
        val categoryQuery = viewModel.suggestionQuery
        when (suggestion.type) {
            SearchSuggestion.Type.HISTORY -> FbAmSuggestionType.HISTORY
            SearchSuggestion.Type.POPULAR -> FbAmSuggestionType.POPULAR
            // Unsupported suggestions map to null, and the let block then skips the second event.
            SearchSuggestion.Type.UNSUPPORTED -> null
        }?.let {
            viewModel.analyticsManager.trackEvent(
                FbAmSearchSuggestEvent(categoryQuery, it, suggestion.suggestionValue)
            )
        }
    }
}
