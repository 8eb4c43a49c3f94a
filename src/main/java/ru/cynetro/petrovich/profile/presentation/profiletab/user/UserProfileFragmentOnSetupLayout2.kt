/*
 * Callback that first puts the profile state view into its loading state and then asks the view
 * model to refresh loyalty with the flag set to true.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import binding.ProfileStateBinding
import util.result.Result2

internal class UserProfileFragmentOnSetupLayout2(
    private val stateBinding: ProfileStateBinding,
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        stateBinding.stateView.setStateFromResult(Result2.loading<Unit>())
        fragment.viewModel.refreshLoyalty(true)
    }
}
