/*
 * Drives the promo screen. loadProducts fetches the first page with the promo's filters, gifts,
 * categories and products. After that page arrives it installs a scroll listener, which calls
 * loadMoreProducts with the count loaded so far as the offset once the list cannot scroll further
 * down. Both loads share the paging fields, and each loadProducts resets them. loadPromo uses the
 * promo id stored by loadProducts, so it does nothing before the first load. The remaining methods
 * hand picks to the view, add chosen products to favorites, or send analytics events.
 */
package ru.cynetro.petrovich.ui.promos.promodetail

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.data.DataManager
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.filter.FiltersHandler
import ru.cynetro.petrovich.data.model.promo.PromoGift
import ru.cynetro.petrovich.data.remote.requestsparams.GetPromoCategoriesOrProductsQueryBuilder
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams
import ru.cynetro.petrovich.data.repository.PromosRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.ui.base.BasePresenter
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryAdapter
import rx.Subscription
import ru.cynetro.petrovich.util.paging.PagingFooterState

/**
 * A promo: its description, gifts, categories, filters and products, sorted and filtered as the
 * screen asks, a page at a time (the next page when the list is scrolled to its end); the promo's
 * products put in favorites; what the rows pick opened.
 */
class PromoPresenter @Inject constructor(
    private val promosRepository: PromosRepository,
    private val dataManager: DataManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<PromoView>() {

    /**
     * Set by loadProducts. While it is null, loadPromo returns without a request.
     */
    private var promoId: String? = null
    /**
     * Products received so far. It is also the offset of the next page request.
     */
    private var loadedCount = 0
    /**
     * The total reported with the first page. More pages are asked for only while loadedCount is
     * below it.
     */
    private var totalCount = 0
    /**
     * Keeps the scroll listener from starting a second page while one is in flight.
     */
    private var isLoading = false
    /**
     * The latest page request. A new loadProducts unsubscribes it, so a response for the old sort
     * or filters is dropped.
     */
    private var pageSubscription: Subscription? = null
    /**
     * Kept so the previous listener can be removed before a new one is added, leaving one listener
     * per reload.
     */
    private var pagingListener: RecyclerView.OnScrollListener? = null

    fun attach(view: PromoView) = attachView(view)

    fun detach() = detachView()

    fun loadProducts(recyclerView: RecyclerView, promoId: String, sortOrder: String?, filtersHandler: FiltersHandler, promoCategoryId: String?) {
        this.promoId = promoId
        // Each new query starts from an empty list and zero counts, so paging begins again at
        // offset 0.
        pageSubscription?.unsubscribe()
        loadedCount = 0
        totalCount = 0
        (recyclerView.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<CatalogCategoryAdapter>()?.forEach { it.clearProducts() }
        view?.showPagingFooter(PagingFooterState.Hidden)
        view?.showLoading()
        isLoading = true
        pageSubscription = subscribe(promosRepository.getPromoCategoriesOrProducts(promoId, query(sortOrder, filtersHandler, promoCategoryId, 0)), { data ->
            isLoading = false
            loadedCount = data.products.size
            totalCount = data.total
            view?.run {
                showFilters(data.filters)
                showGifts(data.gifts)
                showCategories(data.categories)
                // The empty state needs categories, gifts and products all empty. Filters alone do
                // not count as content.
                if (data.categories.isEmpty() && data.gifts.isEmpty() && data.products.isEmpty()) {
                    showEmpty()
                } else {
                    showProducts(data.products)
                    showContent()
                }
            }
            // Paging is installed only after the first page succeeds. After an error no further
            // pages are requested.
            listenForNextPage(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId)
        }, { error ->
            isLoading = false
            view?.showError(errorMessage(error))
        })
    }

    fun loadMoreProducts(recyclerView: RecyclerView, promoId: String, sortOrder: String?, filtersHandler: FiltersHandler, promoCategoryId: String?, offset: Int) {
        isLoading = true
        view?.showPagingFooter(PagingFooterState.Loading)
        pageSubscription = subscribe(promosRepository.getPromoProducts(promoId, query(sortOrder, filtersHandler, promoCategoryId, offset)), { products ->
            isLoading = false
            // Example: offset 20 with 20 products gives 40. If the server's total says 50 but the
            // page at offset 40 comes back empty, totalCount drops to 40 and the listener stops
            // asking.
            loadedCount = offset + products.size
            if (products.isEmpty()) totalCount = loadedCount
            view?.showPagingFooter(PagingFooterState.Hidden)
            view?.showProducts(products)
        }, { error ->
            isLoading = false
            // isLoading is cleared and loadedCount is unchanged, so the next scroll at the bottom
            // retries the same offset.
            view?.showPagingFooter(PagingFooterState.Error(errorMessage(error)))
        })
    }

    private fun listenForNextPage(recyclerView: RecyclerView, promoId: String, sortOrder: String?, filtersHandler: FiltersHandler, promoCategoryId: String?) {
        pagingListener?.let { recyclerView.removeOnScrollListener(it) }
        pagingListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom edge.
                if (!isLoading && loadedCount < totalCount && !recyclerView.canScrollVertically(1)) {
                    // The offset is read at scroll time, so it reflects every page that has
                    // arrived.
                    loadMoreProducts(recyclerView, promoId, sortOrder, filtersHandler, promoCategoryId, loadedCount)
                }
            }
        }.also { recyclerView.addOnScrollListener(it) }
    }

    /**
     * Builds the request from category id, sort, the applied filters string and offset.
     */
    private fun query(sortOrder: String?, filtersHandler: FiltersHandler, promoCategoryId: String?, offset: Int) =
        GetPromoCategoriesOrProductsQueryBuilder()
            .categoryId(promoCategoryId)
            .sort(sortOrder)
            .filter(filtersHandler.getAppliedFiltersString())
            .offset(offset)

    fun loadPromo() {
        val promoId = promoId ?: return
        subscribe(promosRepository.getPromo(promoId), { promo ->
            if (promo != null) view?.showPromo(promo)
        }, { error -> view?.showErrorMessage(errorMessage(error)) })
    }

    fun showFilters() {
        view?.openFilters()
    }

    fun openLink(link: String) {
        view?.openLink(link)
    }

    fun openProduct(product: Product) {
        view?.openProduct(product)
    }

    fun selectGift(promoGift: PromoGift) {
        view?.openGift(promoGift)
    }

    fun onSelectionChanged() {
        view?.startSelectionMode()
    }

    fun addToFavorites(products: List<Product>) {
        view?.showProgress()
        // Favorites are added by product code, all the selected products in one request.
        subscribe(dataManager.addFavorites(MultiplyChangeFavoritesParams(products.map { it.code })), {
            view?.run {
                hideProgress()
                // On success each product is marked added and the selection is cleared before the
                // success notice appears.
                products.forEach { showAddedProduct(it) }
                clearSelection()
                showFavoritesSuccess()
            }
        }, { error ->
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(error))
        })
    }

    fun trackEvent(event: BaseAnalyticsEvent) {
        analyticsManager.trackEvent(event)
    }
}
