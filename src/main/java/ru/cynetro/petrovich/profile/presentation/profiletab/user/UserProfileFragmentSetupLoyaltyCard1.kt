/*
 * No-argument callback that navigates to the loyalty card destination through the fragment's view
 * model.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard1(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigate(fragment.viewModel.userOutDestinations.openLoyaltyCard())
    }
}
