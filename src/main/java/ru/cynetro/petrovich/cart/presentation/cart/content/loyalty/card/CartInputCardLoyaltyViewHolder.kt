/*
 * Shows the loyalty card number input in the cart and sends every user action to a
 * LoyaltyCardCallbacks handler that owns the number and its state. The init block sets up the
 * mask, the error cleaner and the click listeners once. bind then reads the current number and the
 * EditPinState back from the handler rather than from the item. Recycling is turned off, so the
 * typed text stays in this single view instance.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card

import androidx.recyclerview.widget.RecyclerView
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.databinding.ItemCartInputLoyaltyCardBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.inflate
import app.cart.loyalty.LoyaltyCardCallbacks
import ui.pinstate.EditPinState
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.applyLoyaltyCardNumberMask
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.viewholder.BaseViewHolder

class CartInputCardLoyaltyViewHolder(
    parent: RecyclerView,
    private val cartInputLoyaltyCardHandler: LoyaltyCardCallbacks
) : BaseViewHolder<CartScreenItem.LoyaltyCardInput>(parent.inflate(R.layout.item_cart_input_loyalty_card)) {

    private val binding by viewBinding(ItemCartInputLoyaltyCardBinding::bind)

    init {
        setIsRecyclable(false)

        binding.inputField.applyLoyaltyCardNumberMask {
            cartInputLoyaltyCardHandler.setCardNumber(it)
        }

        binding.textInputLayout.addErrorCleaner()

        binding.textViewChange.setClickListener {
            cartInputLoyaltyCardHandler.hideEmptyState()
        }

        binding.buttonForward.setClickListener {
            binding.root.hideKeyboard()
            cartInputLoyaltyCardHandler.showEmptyState()
        }

        binding.textViewInfo.setClickListener {
            cartInputLoyaltyCardHandler.refresh()
        }
    }

    override fun bind(item: CartScreenItem.LoyaltyCardInput) {
        val state = cartInputLoyaltyCardHandler.getCardInfo()

        // The field shows the number with mask spaces, the handler keeps it without them
        val cardNumberInSHR = binding.inputField.text.toString().filterNot { it.isWhitespace() }
        val cardNumberInCH = cartInputLoyaltyCardHandler.getCardNumber()

        // Text is replaced only when the handler's number differs from the field. If the field
        // shows "1234 5678" and the handler holds "12345678", nothing is set, so the text is not
        // overwritten and the cursor does not jump on each bind while the user types.
        if (cardNumberInSHR != cardNumberInCH) {
            binding.inputField.setText(cardNumberInCH)
        }

        // An Error state shows its message under the field, and any other state clears the
        // message.
        binding.textInputLayout.error = if (state is EditPinState.Error) state.message else null

        // While the state is Loading, the button shows progress and the field is disabled, so the
        // number cannot be edited during the request.
        val isInProgress = state is EditPinState.Loading

        binding.buttonForward.setLoading(isInProgress)
        binding.inputField.isEnabled = !isInProgress
    }
}
