/*
 * No-argument callback that asks the fragment's view model to change loyalty to LoyaltyType.UB.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

internal class UserProfileFragmentSetupLoyaltyCard51(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.changeLoyalty(LoyaltyType.UB)
    }
}
