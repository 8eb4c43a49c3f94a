package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SetupLoyaltyCard9(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        // Taken before the coroutine starts, because requireActivity throws once the fragment is
        // detached. The launched work keeps this reference.
        val activityRef = fragment.requireActivity()

        vm.currentLoyaltyCard()
            ?.card
            ?.number
            ?.let { cardNumber ->
                vm.viewModelScope.launch {
                    addToGoogleWallet(vm, cardNumber, activityRef)
                }
            }
    }
}
