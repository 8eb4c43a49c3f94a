/*
 * Makes an InfoCardBinding over the holder's already inflated itemView, which must contain the
 * views that binding expects.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import androidx.recyclerview.widget.RecyclerView
import ui.binding3.InfoCardBinding

internal class LoyaltyAvailableViewHolderSpecialViewBinding : Function1<RecyclerView.ViewHolder, InfoCardBinding> {
    override operator fun invoke(viewHolder: RecyclerView.ViewHolder): InfoCardBinding {
        val view = viewHolder.itemView
        return InfoCardBinding.bind(view)
    }
}
