/*
 * Inflates the item_coupon layout for one coupon row and shows the action area that fits its
 * coupon type; its click lambdas are fixed at construction and default to no-ops.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemCouponBinding
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.data.model.CouponType
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.loyalty.data.model.UbCoupon
import app.ui.extensions.inflate

class CouponViewHolder(
    parent: RecyclerView,
    val onBuyCouponClick: (UbCoupon) -> Unit = {},
    val onRemindCouponClick: (UbActiveCoupon) -> Unit = {}
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_coupon)) {

    val binding: ItemCouponBinding by viewBinding(CouponBinder())

    // Writes all three visibilities on every call, so a recycled row drops the previous coupon
    // type's actions; exactly one area shows for ACTIVE, AVAILABLE or UNAVAILABLE.
    fun showActions(type: CouponType) {
        binding.linearLayoutActiveCouponActions.isVisible = type == CouponType.ACTIVE
        binding.buttonBuyCoupon.isVisible = type == CouponType.AVAILABLE
        binding.linearLayoutUnavailableCouponActions.isVisible = type == CouponType.UNAVAILABLE
    }
}
