/*
 * Each call asks the dashboard view model to change loyalty to the type fixed at construction.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

internal class LoyaltyTransferSubmitHandler(val fragment: DashboardFragment, val type: LoyaltyType) : () -> Unit {
    override fun invoke() {
        fragment.apply { getDashboardViewModel().run { changeLoyalty(type) } }
    }
}
