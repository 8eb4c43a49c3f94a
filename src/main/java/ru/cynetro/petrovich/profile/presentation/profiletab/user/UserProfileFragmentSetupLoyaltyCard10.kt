/*
 * No-argument callback that reports a pincode-entry click to the view model, passing false.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard10(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEnterPincodeClicked(false)
    }
}
