/*
 * No-argument callback that passes true to the view model's coupons toggle handler.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard3(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onCouponsToggled(true)
    }
}
