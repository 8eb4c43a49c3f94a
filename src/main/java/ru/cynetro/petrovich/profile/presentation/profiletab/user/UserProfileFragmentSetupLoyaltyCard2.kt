/*
 * No-argument callback that passes false to the view model's coupons toggle handler.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class UserProfileFragmentSetupLoyaltyCard2(
    private val fragment: UserProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onCouponsToggled(false)
    }
}
