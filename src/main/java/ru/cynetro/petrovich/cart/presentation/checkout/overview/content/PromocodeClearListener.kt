/*
 * Forwards a press of the clear control to the holder's cancel handler.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import android.view.View

class PromocodeClearListener(
    private val holder: CheckoutOverviewPromocodeViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.binding
        holder.promocodeListeners.onCancelClick()
    }
}
