/*
 * Turns a RecyclerView row built from the info-card layout into the entry for the both-available
 * loyalty item. It takes its view binding from BothLoyaltyAvailableBindingFactory and sends every
 * tap on the root view to the caller's callback.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

internal class BothLoyaltyAvailableViewHolder(parent: RecyclerView, val onBothAvailableClick: () -> Unit) :
    BaseViewHolder<DashboardLoyaltyItem.BothAvailableItem>(parent.inflate(R.layout.item_loyalty_info_card)) {

    private val binding by ViewBindingProperty(
        BothLoyaltyAvailableBindingFactory()
    )

    init {
        // The listener is set once when the holder is built, so it stays on the row when the row
        // is recycled.
        binding.root.setClickListener { onBothAvailableClick() }
    }
}
