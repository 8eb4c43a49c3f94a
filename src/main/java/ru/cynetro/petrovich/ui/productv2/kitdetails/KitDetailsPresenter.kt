/*
 * Handles a kit's screen. Selecting a kit product opens that product by title and code. Adding to
 * the cart is two steps: addToCart asks the view for an amount, and addKitToCart sends the kit id
 * with that amount to CartRepository. The screen closes on success and shows the error message on
 * failure.
 */
package ru.cynetro.petrovich.ui.productv2.kitdetails

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.kits.KitProduct
import ru.cynetro.petrovich.data.remote.requestsparams.cart.PutKitToCartParams
import ru.cynetro.petrovich.data.repository.CartRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/** A kit: opens one of its products, and puts the kit in the cart in the amount picked. */
class KitDetailsPresenter @Inject constructor(
    private val cartRepository: CartRepository
) : BasePresenter<KitDetailsView>() {

    fun onProductSelected(kitProduct: KitProduct) {
        view?.openProduct(kitProduct.product.title, kitProduct.product.code)
    }

    fun addToCart() {
        // Only opens the picker; the cart request happens once the chosen amount comes back
        // through addKitToCart.
        view?.showAmountPicker()
    }

    fun addKitToCart(kitId: String, amount: Int) {
        view?.showProgress()
        // Progress is hidden on both outcomes. The screen closes only after the server accepts the
        // kit.
        subscribe(cartRepository.addKitToCart(PutKitToCartParams(kitId, amount)), {
            view?.hideProgress()
            view?.closeScreen()
        }, { error ->
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(error))
        })
    }
}
