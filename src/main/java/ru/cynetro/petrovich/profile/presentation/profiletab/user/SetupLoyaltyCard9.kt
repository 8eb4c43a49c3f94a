/*
 * Starts adding the current loyalty card's number to Google Wallet in a coroutine on the view
 * model's scope, passing along the fragment's activity; without a card number nothing is launched.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SetupLoyaltyCard9(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        // Fetched before launch, so the coroutine uses the activity from click time;
        // requireActivity throws if the fragment has no activity.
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

/** The card's number goes to Google Wallet through the view model's wallet helper. */
private fun addToGoogleWallet(vm: UserProfileViewModel, cardNumber: String, activity: Activity) =
    vm.onAddToGoogleWalletClicked(cardNumber, activity)
