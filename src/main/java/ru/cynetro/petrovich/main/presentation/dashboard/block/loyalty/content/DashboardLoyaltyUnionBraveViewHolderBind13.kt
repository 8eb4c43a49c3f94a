/*
 * Tap handler that ignores the tapped view and forwards the tap to the holder's onUbCardClick.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.view.View
import main.dashboard.loyalty.DashboardLoyaltyUnionBraveViewHolder as UnionBraveViewHolder

internal class DashboardLoyaltyUnionBraveViewHolderBind13(val holder: UnionBraveViewHolder) : Function1<View, Unit> {
    override operator fun invoke(view: View) = holder.onUbCardClick()
}
