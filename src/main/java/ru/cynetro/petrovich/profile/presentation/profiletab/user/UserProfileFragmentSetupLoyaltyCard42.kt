/*
 * More-info action of the change-loyalty message, which navigates to loyalty details through the
 * view model's outDestinations.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard42(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigate(fragment.viewModel.outDestinations.toLoyaltyDetails())
    }
}
