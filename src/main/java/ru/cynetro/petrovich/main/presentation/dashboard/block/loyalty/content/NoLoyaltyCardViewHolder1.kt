package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.view.View

/**
 * Ignores the clicked view and invokes the holder's no-card callback.
 */
private class NoLoyaltyCardViewHolder1(val holder: NoLoyaltyCardViewHolder) : Function1<View, Unit> {
    override operator fun invoke(view: View) =
        holder.onNoCardClick()
}
