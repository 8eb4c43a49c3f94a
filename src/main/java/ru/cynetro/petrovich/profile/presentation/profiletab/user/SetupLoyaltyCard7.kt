/*
 * Opens userOutDestinations.openLoyaltyBarcode for the current loyalty card's number and the given
 * barcode type.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType

internal class SetupLoyaltyCard7(private val fragment: UserProfileFragment) : (LoyaltyBarcodeType) -> Unit {
    override fun invoke(type: LoyaltyBarcodeType) {
        val vm = fragment.viewModel

        // A missing card, or a card without a number, skips navigation silently.
        vm.currentLoyaltyCard()
            ?.card
            ?.number
            ?.let {
                vm.navigate(
                    vm.userOutDestinations.openLoyaltyBarcode(it, type)
                )
            }
    }
}
