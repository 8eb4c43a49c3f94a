/*
 * Bridges a masked coupon input to coupon handling: each text change forwards the mask-stripped
 * value to the view holder's handler.
 */
package app.cart.coupon

import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.coupon.CartInputCouponViewHolder

class CouponTextWatcher(val view: CartInputCouponViewHolder) : MaskedTextChangedListener.ValueListener {
    override fun onTextChanged(extractedValue: String, formattedValue: String, tailPlaceholder: String) {
        // Passes extractedValue, the text without mask characters, and runs on every edit, partial
        // input included.
        view.cartInputCouponHandler.applyCoupon(extractedValue)
    }
}
