/*
 * Renders one cart row with a button for adding either a loyalty card or a coupon. bind picks a
 * text and icon pair for the item's variant and passes that same item back to the constructor
 * callback on click, so the caller decides what happens next.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.databinding.ItemCartLoyaltyButtonBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.viewholder.BaseViewHolder

class CartLoyaltyAddButtonViewHolder(
    parent: RecyclerView,
    private val onAddLoyaltyButtonClick: (type: CartScreenItem.LoyaltyButton) -> Unit
) : BaseViewHolder<CartScreenItem.LoyaltyButton>(
    parent.inflate(R.layout.item_cart_loyalty_button)
) {

    private val binding by viewBinding(ItemCartLoyaltyButtonBinding::bind)

    override fun bind(item: CartScreenItem.LoyaltyButton) {
        // This when is an expression with no else branch, so adding a LoyaltyButton variant fails
        // to compile until it gets its own text and icon pair here.
        val (strTextId, iconResId) = when (item) {
            CartScreenItem.LoyaltyButton.Card -> R.string.set_card_for_discount to R.drawable.loyalty_selection_ic
            CartScreenItem.LoyaltyButton.Coupon -> R.string.set_coupon to R.drawable.ic_coupon
        }

        with(binding.root) {
            // The listener is set again on each bind with the current item, so a reused holder
            // reports the new item rather than an old one.
            setThrottledClickListener(600L) { onAddLoyaltyButtonClick(item) }
            setIconResource(iconResId)
            setText(strTextId)
        }
    }

}
