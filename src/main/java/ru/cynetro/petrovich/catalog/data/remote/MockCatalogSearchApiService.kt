/*
 * Implements SearchApi with fixed in-memory answers. Three private builders produce the category,
 * history and product preview lists, and the suggestion methods assemble them into a one-element
 * data list wrapped in a successful ApiFullResponse with state 200. Each builder call creates new
 * lists, so the methods share no state and can be called in any order. The suggestion and history
 * methods suspend for one second before finishing, and the history methods change nothing.
 */
package ru.cynetro.petrovich.catalog.data.remote

import api.catalog.SearchApi
import api.model2.ApiCatalogSearchData
import api.model4.ApiSearchCategory
import api.model4.ApiSearchHistoryData
import api.model4.ApiSearchProduct
import api.model4.ApiSearchProductPrice
import api.model4.ApiSearchTap
import api.model4.ApiSuggestionsSearchData
import responses.ApiFullResponse
import api.response.BaseResponseState
import app.numeric.stringOrEmpty
import kotlinx.coroutines.delay
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSearchSuggestion

/**
 * Search API stub that answers with canned data after a short delay.
 */
class MockCatalogSearchApiService : SearchApi {

    /**
     * Builds three categories with ids 2, 3 and 4, each with an empty ancestor list; both
     * suggestion responses reuse this list.
     */
    private fun categoryPreviews(): List<ApiSearchCategory> {
        return listOf(
            ApiSearchCategory(
                2L,
                title = "1 Абразивные материалы",
                coverUrl = "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
                ancestors = emptyList()
            ),
            ApiSearchCategory(
                3L,
                title = "2 Высотные конструкции",
                coverUrl = "https://kartinkin.net/uploads/posts/2022-02/1645500476_1-kartinkin-net-p-kvadratnie-kartinki-1.jpg",
                ancestors = emptyList()
            ),
            ApiSearchCategory(
                4L,
                title = "3 Газовое и сварочное оборудование",
                coverUrl = "https://img.freepik.com/premium-vector/grunge-dirty-square-frames-template-with-brush-stroke-rectangular-and-square-border-with-grunge-overlay-set-of-vector-illustrations-isolated-on-transparent-background_192280-586.jpg",
                ancestors = emptyList()
            )
        )
    }

    /**
     * Builds the history entries as typed suggestions: getInitialSuggestions reduces them to their
     * string values, while getSuggestions appends them after the popular entries.
     */
    private fun historySuggestions(): List<ApiSearchSuggestion> {
        return listOf(
            ApiSearchSuggestion(type = ApiSearchSuggestion.Type.HISTORY, value = "Дверное полотно"),
            ApiSearchSuggestion(type = ApiSearchSuggestion.Type.HISTORY, value = "Гвозди для степлера"),
            ApiSearchSuggestion(type = ApiSearchSuggestion.Type.HISTORY, value = "Пена монтажная")
        )
    }

    /**
     * Builds two product previews. The first sets equal regular and promo prices by name, and the
     * second passes its two prices by position, in the constructor's parameter order.
     */
    private fun productPreviews(): List<ApiSearchProduct> {
        return listOf(
            ApiSearchProduct(
                id = 0, title = "Гвозди барабанные для гвоздезабивного пистолета",
                price = ApiSearchProductPrice(regular = 4166.0, promo = 4166.0)
            ),
            ApiSearchProduct(
                id = 1, title = "Жидкие гвозди Tytan Professional Classic Fix туба прозрачный",
                price = ApiSearchProductPrice(
                    4166.0,
                    4326.0
                )
            )
        )
    }

    override suspend fun search(query: String, page: Int, pageSize: Int, sort: String?, filters: Map<String, String>): ApiFullResponse<ApiCatalogSearchData> {
        TODO("Not yet implemented")
    }

    override suspend fun getInitialSuggestions(): ApiFullResponse<List<ApiSearchHistoryData>> {
        // delay suspends the coroutine rather than blocking the thread, so the caller's dispatcher
        // stays free during the wait.
        delay(1000)
        // The data list has exactly one element. Both the history and the popular suggestions are
        // mapped to plain strings through stringOrEmpty, while categories and products keep their
        // typed form.
        return ApiFullResponse(
            state = BaseResponseState(status = 200, message = "OK"),
            isSuccess = true,
            message = "ok",
            status = null,
            errors = null,
            data = listOf(
                ApiSearchHistoryData(
                    history = historySuggestions().map { it.value.stringOrEmpty() },
                    populars = listOf(
                        ApiSearchSuggestion(type = ApiSearchSuggestion.Type.POPULAR, value = "Газобетон"),
                        ApiSearchSuggestion(type = ApiSearchSuggestion.Type.POPULAR, value = "Гвозди жидкие")
                    ).map { it.value.stringOrEmpty() },
                    categories = categoryPreviews(),
                    products = productPreviews()
                )
            )
        )
    }

    /**
     * The query is ignored, so any input yields the same four tips. The suggestion list holds the
     * two popular entries followed by the three history entries, five in total.
     */
    override suspend fun getSuggestions(query: String): ApiFullResponse<List<ApiSuggestionsSearchData>> {
        delay(1000)
        return ApiFullResponse(
            state = BaseResponseState(status = 200, message = "OK"),
            isSuccess = true,
            message = "ok",
            status = null,
            errors = null,
            data = listOf(
                ApiSuggestionsSearchData(
                    tips = listOf(
                        ApiSearchTap("Гвозди", "Гвозди для степлера"),
                        ApiSearchTap("Гвозди жидкие", "Гвозди жидкие"),
                        ApiSearchTap("Газовое и сварочное оборудование", "Газовое и сварочное оборудование"),
                        ApiSearchTap("Грунтовка", "Грунтовка")
                    ),
                    suggestions = listOf(
                        ApiSearchSuggestion(type = ApiSearchSuggestion.Type.POPULAR, value = "Газобетон"),
                        ApiSearchSuggestion(type = ApiSearchSuggestion.Type.POPULAR, value = "Гвозди жидкие")
                    ) + historySuggestions(),
                    categories = categoryPreviews(),
                    products = productPreviews()
                )
            )
        )
    }

    /**
     * Only waits; nothing is stored or cleared, so getInitialSuggestions still returns the same
     * three history entries afterwards.
     */
    override suspend fun clearHistory() {
        delay(1000)
    }

    /**
     * Waits one second and ignores item, so the canned history stays intact.
     */
    override suspend fun deleteHistoryItem(item: String) {
        delay(1000)
    }

    override suspend fun searchInSection(sectionId: Long, query: String, page: Int, pageSize: Int, sort: String?, filters: Map<String, String>): ApiFullResponse<ApiCatalogSearchData> {
        TODO("Not yet implemented")
    }
}
