/*
 * Turns a RecyclerView holder into its ItemUbBalanceBinding by binding the holder's existing item
 * view, as a holder-to-binding function value.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.loyalty.databinding.ItemUbBalanceBinding

class BonusBalanceBinder : (RecyclerView.ViewHolder) -> ItemUbBalanceBinding {
    override fun invoke(holder: RecyclerView.ViewHolder): ItemUbBalanceBinding = ItemUbBalanceBinding.bind(holder.itemView)
}
