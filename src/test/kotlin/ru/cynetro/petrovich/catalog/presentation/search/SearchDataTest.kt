/*
 * Checks the two companion helpers on SearchSuggestionsData that prune history out of a suggestion
 * list. Each case builds data whose suggestions are a history Title, history entries, a popular
 * Title and a popular entry, calls removeHistorySuggestion or removeAllHistorySuggestions, and
 * compares the returned suggestions list with the expected order.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cynetro.petrovich.catalog.presentation.search.SearchData.SearchSuggestionsData
import ru.cynetro.petrovich.catalog.presentation.search.SearchData.SearchSuggestionsData.Companion.removeAllHistorySuggestions
import ru.cynetro.petrovich.catalog.presentation.search.SearchData.SearchSuggestionsData.Companion.removeHistorySuggestion
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion.Type
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter.SearchSuggestionItem
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter.SearchSuggestionItem.Suggestion
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter.SearchSuggestionItem.Title

class SearchDataTest {

    private val historyTitle = Title(1, 2, Type.HISTORY)
    private val popularTitle = Title(3, 0, Type.POPULAR)
    /**
     * A function, so entries can differ only by text; that text is what removeHistorySuggestion is
     * given.
     */
    private fun history(value: String) = Suggestion(value, 10, true, Type.HISTORY)
    private val popular = Suggestion("гипсокартон", 11, false, Type.POPULAR)

    /**
     * Only the third argument, the suggestions, varies; every other field is empty, so the
     * assertions depend on suggestions alone.
     */
    private fun data(vararg items: SearchSuggestionItem) =
        SearchSuggestionsData("", emptyList(), items.toList(), emptyList(), emptyList())

    @Test
    fun removingAHistoryEntryKeepsItsTitleOnlyWhileOtherEntriesRemain() {
        val full = data(historyTitle, history("дрель"), history("клей"), popularTitle, popular)

        // With one history entry still present, the history Title stays where it was.
        assertEquals(listOf(historyTitle, history("клей"), popularTitle, popular),
            full.removeHistorySuggestion("дрель").suggestions)
        // Removing the last history entry takes its Title with it, leaving only the popular block.
        assertEquals(listOf(popularTitle, popular),
            full.removeHistorySuggestion("дрель").removeHistorySuggestion("клей").suggestions)
        // A popular suggestion with the same text is no history entry and stays.
        assertEquals(listOf(popularTitle, popular), data(popularTitle, popular).removeHistorySuggestion("гипсокартон").suggestions)
    }

    @Test
    fun clearingTheHistoryDropsItsTitleAndEntriesAndKeepsThePopularOnes() {
        val full = data(historyTitle, history("дрель"), history("клей"), popularTitle, popular)

        // The popular Title and entry keep their order after the whole history block is gone.
        assertEquals(listOf(popularTitle, popular), full.removeAllHistorySuggestions().suggestions)
    }
}
