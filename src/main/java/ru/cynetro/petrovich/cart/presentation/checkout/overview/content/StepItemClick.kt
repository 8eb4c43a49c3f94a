/*
 * Binds one step item to a click: any click on the view passes that item to the holder's step
 * listener.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import android.view.View
import checkoutoverview.CheckoutOverviewStepViewHolder as StepViewHolder
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem

private class StepItemClick(
    private val holder: StepViewHolder,
    private val item: CheckoutOverviewItem.OverviewStepItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onStepClickListener(item)
    }
}
