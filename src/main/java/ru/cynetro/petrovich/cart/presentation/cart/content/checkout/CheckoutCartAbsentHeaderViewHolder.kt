/*
 * Builds the checkout header above unavailable products, with a fixed label and a remove action.
 * All text and the click handler are set once in init, because nothing here depends on the bound
 * item.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.checkout

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCartAbsentHeaderBinding
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.cart.screen.CartScreenItem
import app.viewholder.BaseViewHolder

class CheckoutCartAbsentHeaderViewHolder(
    parent: RecyclerView,
    private val removeAllAbsentProducts: () -> Unit,
) :
    BaseViewHolder<CartScreenItem.CheckoutAbsentHeader>(parent.inflate(R.layout.item_cart_absent_header)) {

    private val binding: ItemCartAbsentHeaderBinding by viewBinding(ItemCartAbsentHeaderBinding::bind)

    init {
        binding.apply {
            with(subtitleView) {
                setText(R.string.cart_scr_remove)
                // The header only reports the request; the callback's owner does the removal. The
                // 600L interval passed here limits how often repeated taps reach the callback.
                setThrottledClickListener(600L) { removeAllAbsentProducts() }
            }
            valueView.setText(R.string.cart_scr_unavailable_products)
        }
    }
}
