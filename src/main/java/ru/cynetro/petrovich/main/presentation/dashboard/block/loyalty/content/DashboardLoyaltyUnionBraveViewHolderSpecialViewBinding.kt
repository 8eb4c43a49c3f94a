/*
 * Makes the union-brave card binding by binding to the holder's existing itemView, so nothing is
 * inflated here.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.loyalty.databinding.ItemDashboardLoyaltyUbBinding as UnionBraveCardBinding

internal class DashboardLoyaltyUnionBraveViewHolderSpecialViewBinding : Function1<RecyclerView.ViewHolder, UnionBraveCardBinding> {
    override operator fun invoke(viewHolder: RecyclerView.ViewHolder): UnionBraveCardBinding {
        val view = viewHolder.itemView
        // Binding fails if itemView lacks the views this binding expects.
        return UnionBraveCardBinding.bind(view)
    }
}
