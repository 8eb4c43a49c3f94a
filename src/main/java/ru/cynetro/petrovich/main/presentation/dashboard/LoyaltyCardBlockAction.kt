/*
 * Opens the loyalty destination with the card number of the first club item in the first loyalty
 * block of the current screen model.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

class LoyaltyCardBlockAction(private val viewModel: DashboardViewModel) :
    () -> Unit {
    override fun invoke() {
        // Card number of the first club item in the first loyalty block, if any
        val cardNumber = viewModel.mutableScreenModel.value?.valueOrNull?.let { model ->
            model.blocks?.filterIsInstance<DashboardBlockItem.LoyaltyItem>()?.firstOrNull()
                ?.let { block ->
                    block.items.filterIsInstance<DashboardLoyaltyItem.ClubItem>().firstOrNull()
                        ?.loyaltyCardDetail?.number
                }
        }
        // cardNumber is null when no loaded model, no blocks, no loyalty block or no club item is
        // found, and navigation still happens then.
        viewModel.navigate(viewModel.outDestinations.loyaltyDestination(cardNumber))
    }
}
