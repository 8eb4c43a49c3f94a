/*
 * Forwards a selection toggle to the general service holder, passing the bound selection item's
 * service with the new state.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import app.checkout3.ServiceParam.ServiceSelectionParam
import checkout.services.ui.ServiceViewHolder

class CheckoutServiceViewHolderSelectListener(
    private val holder: ServiceViewHolder,
    private val item: ServiceSelectionParam
) : (Boolean) -> Unit {

    override fun invoke(newState: Boolean) {
        holder.onChangeSelectService(item.service, newState)
    }
}
