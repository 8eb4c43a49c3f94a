/*
 * Forwards a switch toggle to the holder's lifting option listener, pairing the new state with the
 * bound lifting item's service.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import app.checkout3.ServiceParam

class CheckoutServiceLiftingViewHolderBindSwitchServiceListener(
    private val holder: CheckoutServiceLiftingViewHolder,
    private val item: ServiceParam.LiftingServiceParam
) : (Boolean) -> Unit {

    override fun invoke(newState: Boolean) {
        holder.liftingOptionListener.onServiceSelected(item.service, newState)
    }
}
