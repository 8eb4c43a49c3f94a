/*
 * Handles each edit of the promo code field.
 */
package checkoutoverview

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import ru.cynetro.petrovich.cart.presentation.checkout.overview.content.CheckoutOverviewPromocodeViewHolder

class PromoCodeTextWatcher(private val owner: CheckoutOverviewPromocodeViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = owner.binding
        // While the field is disabled, edits are ignored and the error and apply button stay as
        // they were.
        if(binding.editTextPromocode.isEnabled) {
            val text = s?.toString() ?: ""
            binding.inputLayout.error = null
            // The apply button shows only for non-empty text: "" hides it, and any character shows
            // it. The input error is cleared on every enabled edit.
            binding.buttonApply.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE

            // Do not propagate changes if view text changes programmatically
            if (binding.editTextPromocode.hasFocus()) {
                // Text reaches the callbacks only while the field is enabled and focused.
                owner.promocodeListeners.onCommentChanged(text)
            }
        }
    }
}
