/*
 * Reacts to the lifting carry switch: when it turns on, it saves the carry field's text into the
 * holder's comments, then lets the option listener allow or block selection.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import app.binding.CheckoutServiceLiftingBinding

class CheckoutServiceLiftingViewHolderLiftingCarryListener(
    private val holder: CheckoutServiceLiftingViewHolder,
    private val binding: CheckoutServiceLiftingBinding
) : (Boolean) -> Unit {

    override fun invoke(newState: Boolean) {
        if (newState) {
            // Null text is stored as an empty string.
            val textFromEditText = binding.editTextLiftingCarry.text?.toString().orEmpty()
            holder.commentsMap["LIFTING_CARRY_KEY"] =
                textFromEditText
        }
        holder.liftingOptionListener.setSelectAllowed(newState)
    }
}
