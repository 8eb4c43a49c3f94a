/*
 * Drives the gift products screen between attach and detach. A load empties the list's current
 * products, shows the loading state, then shows the fetched products or an error. Both favorites
 * actions share one request path. That path wraps the request in the progress pair and runs its
 * own follow-up before the success notice. Cart analytics events are passed on unchanged.
 */
package ru.cynetro.petrovich.ui.promos.promogiftproducts

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.data.DataManager
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.remote.requestsparams.GetPromoGiftProductsQueryBuilder
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams
import ru.cynetro.petrovich.data.repository.PromosRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.ui.base.BasePresenter
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryAdapter

/** Loads the products that earn a promo's gift; puts the gift or the picked products in favorites. */
class PromoGiftProductsPresenter @Inject constructor(
    private val promosRepository: PromosRepository,
    private val dataManager: DataManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<PromoGiftProductsView>() {

    fun attach(view: PromoGiftProductsView) = attachView(view)

    fun detach() = detachView()

    fun loadGiftProducts(recyclerView: RecyclerView, promoId: String, productCode: String) {
        (recyclerView.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<CatalogCategoryAdapter>()?.forEach { it.clearProducts() }
        view?.showLoading()
        // A new, empty query builder is passed on each load.
        subscribe(promosRepository.getPromoGiftProducts(promoId, productCode, GetPromoGiftProductsQueryBuilder()), { products ->
            view?.showProducts(products)
            view?.showContent()
        }, { view?.showError() })
    }

    fun handleSelectionChanged() {
        view?.startSelectionMode()
    }

    /**
     * Picked products are unselected only after the server accepts them, so a failure keeps the
     * selection for another try.
     */
    fun addSelectedToFavorites(products: List<Product>) {
        addFavorites(products) { view?.clearSelection() }
    }

    /**
     * The single gift goes through the same list request, as a list of one.
     */
    fun addToFavorites(gift: Product) {
        addFavorites(listOf(gift)) { view?.showAddedProduct(gift) }
    }

    /**
     * Sends the codes of all given products in one request, in list order. On success progress is
     * hidden, then onAdded runs, then the success notice. On error progress is hidden, the error's
     * text is shown and onAdded is skipped.
     */
    private fun addFavorites(products: List<Product>, onAdded: () -> Unit) {
        view?.showProgress()
        subscribe(dataManager.addFavorites(MultiplyChangeFavoritesParams(products.map { it.code })), {
            view?.hideProgress()
            onAdded()
            view?.showFavoritesSuccess()
        }, { error ->
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(error))
        })
    }

    fun handleCartEvent(event: BaseAnalyticsEvent) {
        analyticsManager.trackEvent(event)
    }
}
