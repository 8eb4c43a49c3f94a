/*
 * Binds a RecyclerView holder's item view to ItemCouponBinding, as a function value from holder to
 * binding.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCouponBinding

class CouponBinder : (RecyclerView.ViewHolder) -> ItemCouponBinding {
    override fun invoke(holder: RecyclerView.ViewHolder): ItemCouponBinding = ItemCouponBinding.bind(holder.itemView)
}
