/*
 * Runs the product search inside an estimate: hints while typing, results paged 20 at a time
 * through a scroll listener, and amount changes sent to EstimateRepository. searchProducts resets
 * the paging state (query, offset, loading, allLoaded), and loadPage advances it. Each change
 * first marks its row pending in the view. On success it shows the estimate's items, releases the
 * row and returns the estimate to the calling screen; on failure it releases the row and shows a
 * message.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail.searchestimateproducts

import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateItem
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.remote.requestsparams.AddProductsToEstimateParams
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeTordeTecParams
import ru.cynetro.petrovich.data.remote.requestsparams.ProductOperation
import ru.cynetro.petrovich.data.remote.requestsparams.SearchProductsQueryBuilder
import ru.cynetro.petrovich.data.repository.EstimateRepository
import ru.cynetro.petrovich.data.repository.ProductRepository
import ru.cynetro.petrovich.data.repository.SearchSuggestionsRepository
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable
import rx.Subscription

/**
 * Products searched to go into an estimate: the search field's hints, the products found (a page at a
 * time as the list reaches its end), and each product's amount in the estimate, added, changed or
 * taken away; the changed estimate goes back to the estimate's screen.
 */
class SearchTordeTecPresenter @Inject constructor(
    private val estimateRepository: EstimateRepository,
    private val productRepository: ProductRepository,
    private val searchSuggestionsRepository: SearchSuggestionsRepository
) : BasePresenter<SearchTordeTecView>() {

    private var query = ""
    private var offset = 0
    private var loading = false
    private var allLoaded = false
    private var suggestions: Subscription? = null
    private var page: Subscription? = null

    fun loadSearchSuggestions(text: String) {
        // The previous hint request is dropped, so an older, slower answer can't replace newer
        // hints.
        suggestions?.unsubscribe()
        // A failed hint request shows no hints (null) instead of an error.
        suggestions = subscribe(searchSuggestionsRepository.getSearchHints(text), { view?.showSearchSuggestions(it) }, {
            view?.showSearchSuggestions(null)
        })
    }

    fun searchProducts(recyclerView: RecyclerView, searchQuery: String) {
        // A page still loading for the old query is cancelled and the list cleared; a blank query
        // stops there with nothing loaded.
        query = searchQuery.trim()
        page?.unsubscribe()
        loading = false
        view?.hideKeyboard()
        view?.setToolbarTitle(query)
        view?.showResetSearch()
        view?.clearProducts()
        if (query.isEmpty()) return
        offset = 0
        allLoaded = false
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // Only scrolling down to the very end asks for more: a dy of 0, a page in flight
                // or a finished search does nothing.
                if (dy > 0 && !loading && !allLoaded && !list.canScrollVertically(1)) loadPage()
            }
        })
        view?.showLoading()
        loadPage()
    }

    private fun loadPage() {
        loading = true
        val firstPage = offset == 0
        val params = SearchProductsQueryBuilder().searchQuery(query).offset(offset).limit(PAGE_SIZE)
        page = subscribe(productRepository.searchProducts(params), { products ->
            loading = false
            // The offset steps by what arrived (0, 20, 40), and a page of 13 falls short of
            // PAGE_SIZE and ends paging.
            offset += products.size
            allLoaded = products.size < PAGE_SIZE
            view?.showContent()
            view?.showSearchResults(products)
        }, {
            loading = false
            // A failed first page switches to the error state; a failed later page only shows a
            // message and keeps the results already shown.
            if (firstPage) view?.showError() else view?.showMessage(errorMessage(it))
        })
    }

    fun addProductToEstimate(estimateId: String, product: Product, position: Int) {
        // A new product goes into the estimate with an amount of 1.
        change(product, position, estimateRepository.addProductsInEstimate(estimateId, AddProductsToEstimateParams(product.productId, 1f)))
    }

    /** A product not yet in the estimate (its row has no estimate item id) goes into it. */
    fun increaseProductAmount(estimateId: String, estimateItem: EstimateItem, position: Int) {
        if (estimateItem.estimateItemId.isEmpty()) {
            addProductToEstimate(estimateId, estimateItem.product, position)
        } else {
            change(estimateItem.product, position,
                estimateRepository.updateTordeTec(estimateId, ChangeTordeTecParams(estimateItem.estimateItemId, ProductOperation.OPERATION_INC)))
        }
    }

    /** Its last unit takes the product out of the estimate. */
    fun decreaseProductAmount(estimateId: String, estimateItem: EstimateItem, position: Int) {
        // An amount of 1 or less deletes the estimate item; a larger amount is sent as
        // OPERATION_DEC.
        if (estimateItem.amount <= 1) {
            change(estimateItem.product, position,
                estimateRepository.deleteProductsFromEstimate(estimateId, listOf(estimateItem.estimateItemId)))
        } else {
            change(estimateItem.product, position,
                estimateRepository.updateTordeTec(estimateId, ChangeTordeTecParams(estimateItem.estimateItemId, ProductOperation.OPERATION_DEC)))
        }
    }

    fun setProductAmount(estimateId: String, estimateItem: EstimateItem, amount: Float, position: Int) {
        // A row with no estimate item id is added with the typed amount; any other row gets
        // OPERATION_SET.
        if (estimateItem.estimateItemId.isEmpty()) {
            change(estimateItem.product, position,
                estimateRepository.addProductsInEstimate(estimateId, AddProductsToEstimateParams(estimateItem.product.productId, amount)))
        } else {
            val params = ChangeTordeTecParams(estimateItem.estimateItemId, ProductOperation.OPERATION_SET).apply { this.amount = amount }
            change(estimateItem.product, position, estimateRepository.updateTordeTec(estimateId, params))
        }
    }

    /** The row waits while the estimate changes, then shows the product's amount in the changed estimate. */
    private fun change(product: Product, position: Int, request: Observable<Estimate>) {
        view?.updateProductState(product, position)
        subscribe(request, { estimate ->
            view?.showEstimateItems(estimate.products)
            view?.updateProduct(product, position)
            view?.returnUpdatedEstimate(estimate)
        }, {
            // The row is released on failure too, so it doesn't stay waiting.
            view?.updateProduct(product, position)
            view?.showMessage(errorMessage(it))
        })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
