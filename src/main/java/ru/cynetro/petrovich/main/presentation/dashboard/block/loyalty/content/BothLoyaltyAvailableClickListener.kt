/*
 * Sends every click to the holder's onBothAvailableClick, whichever view was clicked.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.view.View

internal class BothLoyaltyAvailableClickListener(
    private val holder: BothLoyaltyAvailableViewHolder,
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.onBothAvailableClick()
    }
}
