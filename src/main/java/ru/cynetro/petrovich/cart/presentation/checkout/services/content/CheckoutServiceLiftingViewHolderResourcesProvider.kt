/*
 * Supplies resources from the holder's item view, read fresh on each call.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import android.content.res.Resources

class CheckoutServiceLiftingViewHolderResourcesProvider(
    private val holder: CheckoutServiceLiftingViewHolder
) : () -> Resources {

    override fun invoke(): Resources {
        return holder.itemView.resources
    }
}
