/*
 * Checks the entered promo code length when apply is pressed. A wrong length shows a validation
 * error on the input layout. The exact length clears focus and activates the code.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import android.view.View
import ru.cynetro.petrovich.cart.R

class PromocodeApplyListener(
    private val holder: CheckoutOverviewPromocodeViewHolder
) : (View) -> Unit {
    private val promocodeLength = 13
    override fun invoke(view: View) {
        holder.promocodeListeners.run {
            // Only the length is checked. For example, 12 characters show the error, and 13
            // proceed to activation.
            if (promocode.length != promocodeLength) {
                holder.binding.inputLayout.error =
                    holder.itemView.resources.getString(R.string.code_validation_error)
            } else {
                holder.binding.editTextPromocode.clearFocus()
                activatePromocode()
            }
        }
    }
}
