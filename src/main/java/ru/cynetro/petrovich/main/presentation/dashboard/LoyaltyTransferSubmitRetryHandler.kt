/*
 * Acts exactly like LoyaltyTransferSubmitHandler: each call asks the view model again to change
 * loyalty to the stored type.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

internal class LoyaltyTransferSubmitRetryHandler(val fragment: DashboardFragment, val type: LoyaltyType) : () -> Unit {
    override fun invoke() {
        fragment.apply { getDashboardViewModel().run { changeLoyalty(type) } }

    }
}
