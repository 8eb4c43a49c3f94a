/*
 * Switch action of the change-loyalty message, which asks the view model to change loyalty to
 * LoyaltyType.CLUB.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

internal class UserProfileFragmentSetupLoyaltyCard41(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.changeLoyalty(LoyaltyType.CLUB)
    }
}
