package ru.cynetro.petrovich.loyalty.presentation.coupons.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.loyalty.databinding.ItemUbBalanceBinding as ItemBalanceRowBinding

/**
 * Wraps the holder's existing view, which must come from this binding's layout.
 */
class BonusBalanceBinder : (RecyclerView.ViewHolder) -> ItemBalanceRowBinding {
    override fun invoke(holder: RecyclerView.ViewHolder): ItemBalanceRowBinding = ItemBalanceRowBinding.bind(holder.itemView)
}
