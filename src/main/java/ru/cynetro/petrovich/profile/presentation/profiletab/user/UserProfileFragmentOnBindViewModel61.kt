/*
 * No-argument callback that reports a pincode-entry click to the view model, passing true.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentOnBindViewModel61(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEnterPincodeClicked(true)
    }
}
