/*
 * Runs the view model's loyalty change use case for the given type, then returns that same type as
 * the result.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

internal class ChangeLoyaltyAction(
    private val viewModel: DashboardViewModel,
    private val type: LoyaltyType
) {

    suspend operator fun invoke(): LoyaltyType {
        viewModel.changeLoyaltyUseCase.execute(type)
        return type
    }
}
