/*
 * No-argument callback that only asks the fragment's view model to reload loyalty data.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentOnBindViewModel52(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshLoyalty()
    }
}
