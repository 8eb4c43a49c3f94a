/*
 * Tap handler that ignores the tapped view and passes the captured available item's loyaltyType to
 * the holder's onLoyaltyAvailableClick.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.view.View
import main.dashboard.loyalty.LoyaltyAvailableViewHolder as AvailableViewHolder
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

internal class LoyaltyAvailableViewHolderBind11(val holder: AvailableViewHolder, val card: DashboardLoyaltyItem.AvailableItem) : Function1<View, Unit> {
    override operator fun invoke(view: View) =
        holder.onLoyaltyAvailableClick(card.loyaltyType)
}
