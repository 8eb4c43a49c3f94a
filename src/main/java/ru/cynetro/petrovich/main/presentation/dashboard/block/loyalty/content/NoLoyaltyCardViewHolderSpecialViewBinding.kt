/*
 * Makes a CardOnlyBinding over the holder's already inflated itemView, which must contain the
 * views that binding expects.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import androidx.recyclerview.widget.RecyclerView
import ui.binding3.CardOnlyBinding

internal class NoLoyaltyCardViewHolderSpecialViewBinding : Function1<RecyclerView.ViewHolder, CardOnlyBinding> {
    override operator fun invoke(viewHolder: RecyclerView.ViewHolder): CardOnlyBinding {
        val view = viewHolder.itemView
        return CardOnlyBinding.bind(view)
    }
}
