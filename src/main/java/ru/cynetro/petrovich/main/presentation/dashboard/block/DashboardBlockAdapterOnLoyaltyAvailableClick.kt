/*
 * A no-op callback taking a loyalty type, which it discards without using it.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

object DashboardBlockAdapterOnLoyaltyAvailableClick : (LoyaltyType) -> Unit {
    override fun invoke(loyaltyType: LoyaltyType) {
    }

}
