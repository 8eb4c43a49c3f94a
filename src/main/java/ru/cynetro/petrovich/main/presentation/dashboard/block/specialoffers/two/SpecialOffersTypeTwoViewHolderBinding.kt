/*
 * Turns a RecyclerView holder into its special-offer card binding by binding its itemView; being a
 * function type, it can be passed as a (ViewHolder) -> binding lambda.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.two

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.main.databinding.ItemDashboardSpecialOfferTypeTwoBinding as SpecialOfferTypeTwoBinding

class SpecialOffersTypeTwoViewHolderBinding :
    (RecyclerView.ViewHolder) -> SpecialOfferTypeTwoBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): SpecialOfferTypeTwoBinding {
        return SpecialOfferTypeTwoBinding.bind(viewHolder.itemView)
    }
}
