/*
 * Passes the new checked state straight to the callbacks as the comment field's visibility.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import checkout.services.ui.ServiceCheckoutCallbacks

class CheckoutServiceLiftingViewHolderCommentVisibleListener(
    private val callbacks: ServiceCheckoutCallbacks
) : (Boolean) -> Unit {

    override fun invoke(newState: Boolean) {
        callbacks.setCommentVisible(newState)
    }
}
