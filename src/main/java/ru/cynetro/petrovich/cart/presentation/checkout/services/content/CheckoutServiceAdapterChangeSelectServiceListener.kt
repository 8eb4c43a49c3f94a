/*
 * Listener for a service's selection change that ignores every call, so toggling through it
 * changes nothing.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import checkout.items.CheckoutService

object CheckoutServiceAdapterChangeSelectServiceListener : (CheckoutService, Boolean) -> Unit {

    override fun invoke(service: CheckoutService, newState: Boolean) {
        //do nothing
    }
}
