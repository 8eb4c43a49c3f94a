/*
 * No-argument callback that asks the fragment's view model to reload loyalty data.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentInitAddLoyaltyCardResultListener1(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshLoyalty()
    }
}
