/*
 * The picked filters live in one FiltersHandler. Each request reads its applied-filters string
 * when the request is built, so the server answers for the current selection. Category, promo and
 * search requests are all mapped to a pair of filters and a total. load then shows the total, and
 * may replace the filters while keeping the user's picks.
 */
package ru.cynetro.petrovich.ui.filter

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.filter.Filter
import ru.cynetro.petrovich.data.model.filter.FiltersHandler
import ru.cynetro.petrovich.data.remote.GetCategoryQueryBuilder
import ru.cynetro.petrovich.data.remote.requestsparams.GetPromoCategoriesOrProductsQueryBuilder
import ru.cynetro.petrovich.data.remote.requestsparams.SearchProductsQueryBuilder
import ru.cynetro.petrovich.data.repository.CatalogRepository
import ru.cynetro.petrovich.data.repository.PromosRepository
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable

/**
 * Keeps the picked filters and asks the server, with them applied, for the filters and the count
 * of products of a category, a promo or a search.
 */
class FiltersPresenter @Inject constructor(
    private val catalogRepository: CatalogRepository,
    private val promosRepository: PromosRepository
) : BasePresenter<FiltersView>() {

    private val filtersHandler = FiltersHandler()

    fun setInitialFilters(filters: ArrayList<Filter>) {
        // Stores the filters and draws them.
        filtersHandler.setFilters(filters)
        view?.showFilters(filtersHandler.getFilters())
    }

    fun updateFilters(filters: ArrayList<Filter>) {
        // Stores only, with no redraw.
        filtersHandler.setFilters(filters)
    }

    fun clearFilters() {
        filtersHandler.clearSelectedFilters()
        view?.showFilters(filtersHandler.getFilters())
    }

    fun onShowResultsClick() {
        view?.applyFilters()
    }

    /**
     * Each kind has a pair of calls sharing one request; the flag decides whether the filters are
     * replaced or only the count is shown.
     */
    fun loadCategoryFilters(categoryId: String) = load(categoryRequest(categoryId), true)

    fun loadCategoryResultCount(categoryId: String) = load(categoryRequest(categoryId), false)

    fun loadPromoFilters(promoId: String, promoCategoryId: String?) = load(promoRequest(promoId, promoCategoryId), true)

    fun loadPromoResultCount(promoId: String, promoCategoryId: String?) = load(promoRequest(promoId, promoCategoryId), false)

    fun loadSearchFilters(searchQuery: String?, searchCategoryId: String?) = load(searchRequest(searchQuery, searchCategoryId), true)

    fun loadSearchResultCount(searchQuery: String?, searchCategoryId: String?) =
        load(searchRequest(searchQuery, searchCategoryId), false)

    private fun categoryRequest(categoryId: String): Observable<Pair<List<Filter>, Int>> =
        catalogRepository.getCategoryById(categoryId, GetCategoryQueryBuilder().filter(filtersHandler.getAppliedFiltersString()))
            .map { it.getFilters() to it.total }.toObservable()

    private fun promoRequest(promoId: String, promoCategoryId: String?): Observable<Pair<List<Filter>, Int>> =
        promosRepository.getPromoFilters(promoId, GetPromoCategoriesOrProductsQueryBuilder()
            .categoryId(promoCategoryId).filter(filtersHandler.getAppliedFiltersString()))
            .map { it.filters to it.total }

    private fun searchRequest(searchQuery: String?, searchCategoryId: String?): Observable<Pair<List<Filter>, Int>> =
        catalogRepository.searchCategories(SearchProductsQueryBuilder().searchQuery(searchQuery.orEmpty())
            .categoryId(searchCategoryId).filter(filtersHandler.getAppliedFiltersString()))
            .map { it.filters to it.total }.toObservable()

    /** The count always; with withFilters the server's filters too, keeping the values picked here. */
    private fun load(request: Observable<Pair<List<Filter>, Int>>, withFilters: Boolean) {
        view?.showProgress()
        subscribe(request, { (filters, total) ->
            view?.hideProgress()
            // If the server sends no filters, the current ones stay and only the count updates.
            if (withFilters && filters.isNotEmpty()) {
                // Picks are carried over by filter key and value key: a picked color=red is ticked
                // again if the new list has it, and picks missing from the new list are dropped.
                val picked = filtersHandler.getFilters().flatMap { filter ->
                    filter.properties.filter { it.isSelected }.map { filter.key to it.key }
                }.toSet()
                filters.forEach { filter -> filter.properties.forEach { if (filter.key to it.key in picked) it.isSelected = true } }
                filtersHandler.setFilters(filters)
                view?.showFilters(filtersHandler.getFilters())
            }
            view?.showResultCount(total)
            // A total of zero shows the empty hint.
            if (total == 0) view?.showEmptyHint() else view?.hideEmptyHint()
        }, {
            view?.hideProgress()
            view?.showError(errorMessage(it))
        })
    }
}
