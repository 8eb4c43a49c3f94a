/*
 * Passes the new checked state straight to the callbacks as whether the service is enabled.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import checkout.services.ui.ServiceCheckoutCallbacks

class CheckoutServiceLiftingViewHolderServiceEnabledListener(
    private val callbacks: ServiceCheckoutCallbacks
) : (Boolean) -> Unit {

    override fun invoke(newState: Boolean) {
        callbacks.setServiceEnabled(newState)
    }
}
