/*
 * No-argument callback that asks the view model to resolve a conflict with an existing card.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard11(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.resolveExistingCardConflict()
    }
}
