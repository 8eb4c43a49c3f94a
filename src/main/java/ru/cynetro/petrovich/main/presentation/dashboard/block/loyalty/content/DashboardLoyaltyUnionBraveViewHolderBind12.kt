/*
 * Tap handler that ignores the tapped view and asks the holder to open the captured card's number
 * as a UB barcode.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.view.View
import main.dashboard.loyalty.DashboardLoyaltyUnionBraveViewHolder as UnionBraveViewHolder
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardDetail

/**
 * The card is fixed when the handler is created.
 */
internal class DashboardLoyaltyUnionBraveViewHolderBind12(val holder: UnionBraveViewHolder, val card: LoyaltyCardDetail) : Function1<View, Unit> {
    override operator fun invoke(view: View) =
        holder.onBarcodeClick(card.number, LoyaltyBarcodeType.UB)
}
