/*
 * Gives GetSearchSuggestionsUseCase a source whose only working call returns a fixed suggestion
 * list, and checks how the use case reorders and trims it. Every other source method fails with
 * error("unused"), so the test also fails if the use case calls anything besides
 * getSearchSuggestions.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.CatalogSearchRemoteSource
import catalog.models.SearchHistoryData
import catalog.models.SuggestionsSearchData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cynetro.petrovich.catalog.data.model.CatalogSearchData
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion.Type

class GetSearchSuggestionsUseCaseTest {

    /** Answers the suggestions query alone, with the given list. */
    private class Suggests(val answer: List<SearchSuggestion>) : CatalogSearchRemoteSource {
        /**
         * The given list goes in the second position of SuggestionsSearchData, and the other three
         * lists are empty.
         */
        override suspend fun getSearchSuggestions(query: String) = SuggestionsSearchData(emptyList(), answer, emptyList(), emptyList())
        override suspend fun searchCatalog(categoryId: Long, query: String, page: Int, size: Int, sort: String?, attributes: Map<String, String>?): CatalogSearchData = error("unused")
        override suspend fun clearSearchHistory() = error("unused")
        override suspend fun searchProducts(query: String, page: Int, size: Int, sort: String?, params: Map<String, String>?): CatalogSearchData = error("unused")
        override suspend fun getSearchHistory(): SearchHistoryData = error("unused")
        override suspend fun removeSearchQuery(query: String) = error("unused")
    }

    @Test
    fun historyComesFirstInTheServersOrderAndFiveSuggestionsAtMostAreKept() {
        val answer = listOf(
            SearchSuggestion(Type.POPULAR, "p1"), SearchSuggestion(Type.HISTORY, "h1"),
            SearchSuggestion(Type.POPULAR, "p2"), SearchSuggestion(Type.HISTORY, "h2"),
            SearchSuggestion(Type.POPULAR, "p3"), SearchSuggestion(Type.POPULAR, "p4"),
        )
        // From p1, h1, p2, h2, p3, p4 the history entries h1 and h2 move to the front in their own
        // order, the popular ones follow in theirs, and the list is cut to five, which drops p4.
        val result = runBlocking { GetSearchSuggestionsUseCase(Suggests(answer)).execute(GetSearchSuggestionsUseCase.Params("x")) }

        assertEquals(listOf("h1", "h2", "p1", "p2", "p3"), result.suggestions.map { it.value })
    }
}
