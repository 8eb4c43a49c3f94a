/*
 * Tap handler that ignores the tapped view and invokes the holder's onNoCardClick.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.view.View

internal class NoLoyaltyCardViewHolder1(val holder: NoLoyaltyCardViewHolder) : Function1<View, Unit> {
    override operator fun invoke(view: View) =
        holder.onNoCardClick()
}
