/*
 * No-argument callback that navigates to the loyalty card destination built by the view model's
 * userOutDestinations.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard52(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigate(fragment.viewModel.userOutDestinations.openLoyaltyCard())
    }
}
