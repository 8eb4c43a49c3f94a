/*
 * Shows one applied coupon as a cart list row. The title is the coupon's code and security code
 * run through the grouping pattern, and the subtitle is the amount formatted as currency. The
 * close icon passes the bound coupon to the supplied callback and is hidden when hideCloseButton
 * is true.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.coupon

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.databinding.ItemCartCouponBinding
import app.coupon.GroupedCodePattern
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.format.PriceFormatter
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.cart.screen.CartScreenItem
import app.viewholder.BaseViewHolder

class CartCouponViewHolder(
    parent: RecyclerView,
    private val cartCouponNumberFormatter: GroupedCodePattern,
    private val priceFormatter: PriceFormatter,
    private val hideCloseButton: Boolean,
    private val onCouponCloseClick: (CartCoupon) -> Unit
) : BaseViewHolder<CartScreenItem.Coupon>(parent.inflate(R.layout.item_cart_coupon)) {

    private val binding by viewBinding(ItemCartCouponBinding::bind)

    /**
     * Delegates to bindCoupon, which is public so a caller can rebind the row without going
     * through bind.
     */
    override fun bind(item: CartScreenItem.Coupon) {
        bindCoupon(item)
    }

    fun bindCoupon(item: CartScreenItem.Coupon) {
        with(binding) {
            // The code and security code are joined first, so the grouping pattern is applied
            // across both parts as one string.
            titleView.text = itemView.resources.getString(
                R.string.cart_screen_coupon_title,
                cartCouponNumberFormatter.format("${item.coupon.code}${item.coupon.securityCode}")
            )
            subtitleView.text = priceFormatter.formatCurrency(item.coupon.amount.toDouble(), false)

            iconView.isVisible = !hideCloseButton
            // The listener is set even when the icon is hidden, and it captures the current item,
            // so each rebind replaces the coupon it reports.
            iconView.setThrottledClickListener(600L) { onCouponCloseClick(item.coupon) }
        }
    }
}
