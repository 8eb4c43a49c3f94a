/*
 * Navigates the profile view model to the destination from outDestinations.justQr(), needing no
 * loyalty card.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class SetupLoyaltyCard6(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.navigate(
            vm.outDestinations.justQr()
        )
    }
}
