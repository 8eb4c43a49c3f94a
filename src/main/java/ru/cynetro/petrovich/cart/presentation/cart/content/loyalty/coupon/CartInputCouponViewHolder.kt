/*
 * Shows the coupon-number input row and sends its events to a CouponView handler. The init block
 * attaches a mask listener that forwards edits through CouponTextWatcher, and it also sets the
 * close and forward click handlers. Each bind reads the state from getModeMapping and copies the
 * number, error and loading flag onto the views. setIsRecyclable(false) stops RecyclerView from
 * reusing this holder for other items.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.coupon

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.databinding.ItemCartInputCouponBinding
import app.cart.coupon.CouponTextWatcher
import app.cart.coupon.CouponView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.inflate
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.profile.CartCouponState
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.cart.screen.CartScreenItem
import app.viewholder.BaseViewHolder

class CartInputCouponViewHolder(parent: RecyclerView, val cartInputCouponHandler: CouponView) :
    BaseViewHolder<CartScreenItem.CouponInput>(parent.inflate(R.layout.item_cart_input_coupon)) {

    private val binding by viewBinding(ItemCartInputCouponBinding::bind)

    init {
        setIsRecyclable(false)
        // The mask accepts digits only and inserts a space between groups, so 16 digits display as
        // "1234 5678 9012 3 456 789".
        binding.textInputEditTextCouponNumber.addTextChangedListener(
            MaskedTextChangedListener(
                "[0000] [0000] [0000] [0] [000] [000]",
                binding.textInputEditTextCouponNumber,
                CouponTextWatcher(this)
            )
        )

        binding.imageViewClose.setClickListener { cartInputCouponHandler.hideError() }
        // The forward button hides the keyboard before calling clearCoupon on the handler.
        binding.buttonForward.setClickListener {
            binding.root.hideKeyboard()

            cartInputCouponHandler.clearCoupon()
        }
        binding.textInputLayoutCouponNumber.addErrorCleaner()
    }

    override fun bind(item: CartScreenItem.CouponInput) {
        val phoneNumber = cartInputCouponHandler.getModeMapping()

        // The field shows the masked number, so whitespace is dropped before comparing
        val phone = binding.textInputEditTextCouponNumber.text.toString().filterNot { it.isWhitespace() }
        // The text is replaced only when it differs. Calling setText would move the cursor and
        // fire the mask listener again on every bind.
        if (phone != phoneNumber.number)
            binding.textInputEditTextCouponNumber.setText(phoneNumber.number)

        // An error message appears only for the Error state, and every other state clears it.
        binding.textInputLayoutCouponNumber.error = if (phoneNumber is CartCouponState.PhoneNumberState.Error) phoneNumber.message else null

        val isLoading = phoneNumber is CartCouponState.PhoneNumberState.Loading
        binding.buttonForward.setLoading(isLoading)
        // The field is disabled only while the state is Loading.
        binding.textInputEditTextCouponNumber.isEnabled = isLoading.not()
    }
}
