/*
 * Builds the no-card loyalty row from item_loyalty_no_card and binds it with CardOnlyBinding
 * through NoLoyaltyCardViewHolderSpecialViewBinding. A NoLoyaltyCardViewHolder1 handler sends taps
 * on the root view to onNoCardClick.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

/**
 * onNoCardClick must stay non-private, because NoLoyaltyCardViewHolder1 calls it from outside this
 * class.
 */
internal class NoLoyaltyCardViewHolder(parent: RecyclerView, val onNoCardClick: () -> Unit) :
    BaseViewHolder<DashboardLoyaltyItem.NoCardItem>(parent.inflate(R.layout.item_loyalty_no_card)) {

    private val binding by ViewBindingProperty(
        NoLoyaltyCardViewHolderSpecialViewBinding()
    )

    init {
        binding.root.setClickListener(NoLoyaltyCardViewHolder1(this))
    }
}
