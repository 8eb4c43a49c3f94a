/*
 * Callbacks a presenter pushes into the promo screen, in four groups. The first is whole-screen
 * states (loading, error, content, empty) plus a progress pair for shorter actions. The second is
 * data to draw: the promo, its categories, filters, products, gifts and paging footer. The others
 * are product selection mode and ways out to a product, gift, filters or link.
 */
package ru.cynetro.petrovich.ui.promos.promodetail

import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.filter.Filter
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.model.promo.PromoGift
import ru.cynetro.petrovich.util.paging.PagingFooterState

/** A promo's screen as its presenter drives it. */
interface PromoView {
    fun showLoading()
    fun showError(error: String)
    fun showErrorMessage(error: String)
    fun showContent()
    fun showEmpty()
    fun showProgress()
    fun hideProgress()
    fun showPromo(promo: Promo)
    fun showCategories(categories: List<Category>)
    fun showFilters(filters: List<Filter>)
    fun showProducts(products: List<Product>)
    fun showAddedProduct(product: Product)
    fun showGifts(gifts: List<PromoGift>)
    fun openGift(promoGift: PromoGift)
    fun showPagingFooter(pagingFooterState: PagingFooterState)
    fun clearSelection()
    fun startSelectionMode()
    fun openProduct(product: Product)
    fun openFilters()
    fun showFavoritesSuccess()
    fun openLink(link: String)
}
