package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import android.view.View

/**
 * Click handler that asks for the lifting carry switch's other state.
 */
class CheckoutServiceLiftingViewHolderLiftingSwitchListener(
    private val holder: CheckoutServiceLiftingViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Reads isChecked when the click happens, so the result depends on the switch state at
        // that moment.
        holder.liftingOptionListener.setSelectAllowed(!holder.binding.switchLiftingCarry.isChecked)
    }
}
