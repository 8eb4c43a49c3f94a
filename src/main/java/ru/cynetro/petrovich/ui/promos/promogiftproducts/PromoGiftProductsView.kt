package ru.cynetro.petrovich.ui.promos.promogiftproducts

import ru.cynetro.petrovich.data.model.Product

/** The products that earn a promo's gift, as their presenter drives the screen. */
interface PromoGiftProductsView {
    fun showLoading()
    fun showContent()
    fun showError()
    fun showProducts(products: List<Product>)
    fun showAddedProduct(product: Product)
    fun startSelectionMode()
    fun clearSelection()
    fun showProgress()
    fun hideProgress()
    fun showErrorMessage(error: String)
    fun showFavoritesSuccess()
}
