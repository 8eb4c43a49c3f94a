package app.cart.coupon

import com.redmadrobot.inputmask.MaskedTextChangedListener as MaskTextWatcher
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.coupon.CartInputCouponViewHolder

class CouponTextWatcher(val view: CartInputCouponViewHolder) : MaskTextWatcher.ValueListener {
    /**
     * Passes the unmasked extractedValue, never the formatted text with mask characters.
     */
    override fun onTextChanged(extractedValue: String, formattedValue: String, tailPlaceholder: String) {
        view.cartInputCouponHandler.applyCoupon(extractedValue)
    }
}
