/*
 * Builds a CardContainerBinding over a view holder's itemView, as a function object that can serve
 * as a binding factory.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import androidx.recyclerview.widget.RecyclerView
import ui.binding3.CardContainerBinding

internal class BothLoyaltyAvailableBindingFactory : (RecyclerView.ViewHolder) -> CardContainerBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CardContainerBinding {
        return CardContainerBinding.bind(viewHolder.itemView)
    }
}
