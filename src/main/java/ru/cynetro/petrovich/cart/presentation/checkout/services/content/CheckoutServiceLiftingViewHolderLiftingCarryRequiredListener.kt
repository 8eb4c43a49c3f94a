/*
 * Passes the new checked state straight to the callbacks as whether lifting carry is required.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import checkout.services.ui.ServiceCheckoutCallbacks

class CheckoutServiceLiftingViewHolderLiftingCarryRequiredListener(
    private val callbacks: ServiceCheckoutCallbacks
) : (Boolean) -> Unit {

    override fun invoke(newState: Boolean) {
        callbacks.setLiftingCarryRequired(newState)
    }
}
