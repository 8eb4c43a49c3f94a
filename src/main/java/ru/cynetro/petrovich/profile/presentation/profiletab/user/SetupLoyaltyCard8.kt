/*
 * Navigates to outDestinations.loyaltyHistory for the current loyalty card's number; with no
 * current card or number, nothing happens.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

internal class SetupLoyaltyCard8(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel

        vm.currentLoyaltyCard()
            ?.card
            ?.number
            ?.let {
                vm.navigate(
                    vm.outDestinations.loyaltyHistory(it)
                )
            }
    }
}
