/*
 * Keeps at most one hint request and one search request, in two subscriptions. Starting either
 * cancels the previous one of its kind. Typing also cancels a running search, and a search cancels
 * a pending hint load, so late hints can't replace results. Each search is saved as a local
 * suggestion, with no result handling, before the first page is requested.
 */
package ru.cynetro.petrovich.ui.search

import javax.inject.Inject
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent
import ru.cynetro.petrovich.data.remote.requestsparams.SearchProductsQueryBuilder
import ru.cynetro.petrovich.data.repository.ProductRepository
import ru.cynetro.petrovich.data.repository.SearchSuggestionsRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Subscription

/**
 * The product search: hints for the text typed so far, and the products found for a query (within
 * one category when the screen was opened for one); each query searched is kept as a hint.
 */
class SearchPresenter @Inject constructor(
    private val productRepository: ProductRepository,
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<SearchView>() {

    private var hintsRequest: Subscription? = null
    private var searchRequest: Subscription? = null

    fun logScreen(event: ScreenEvent) = analyticsManager.trackEvent(event)

    fun loadHints(text: String) {
        hintsRequest?.unsubscribe()
        searchRequest?.unsubscribe()
        hintsRequest = subscribe(searchSuggestionsRepository.getSearchHints(text), { data ->
            view?.showHints(data.localSuggestions.map { it.suggestion } + data.list.orEmpty())
        }, {})
    }

    fun search(query: String, categoryId: String?) {
        // A blank query is ignored and the screen stays as it was.
        if (query.isBlank()) return
        hintsRequest?.unsubscribe()
        view?.showProgress()
        subscribe(searchSuggestionsRepository.saveLocalSuggestion(query).toObservable(), {}, {})
        // Only the first page is requested: offset 0, up to 40 products.
        val params = SearchProductsQueryBuilder().searchQuery(query).limit(PAGE_SIZE).offset(0)
        if (categoryId != null) params.categoryId(categoryId)
        searchRequest?.unsubscribe()
        searchRequest = subscribe(productRepository.searchProducts(params), { products ->
            if (products.isEmpty()) view?.showEmpty() else view?.showProducts(products)
        }, { error -> view?.showError(errorMessage(error)) })
    }

    private companion object {
        const val PAGE_SIZE = 40
    }
}
