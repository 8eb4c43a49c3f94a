/*
 * Launches a coroutine in the view model's scope, asks getMarketTypeUseCase which market applies,
 * and navigates to the matching intentHelper destination.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.rateapp

import androidx.lifecycle.viewModelScope
import app.rateapp.RateAppViewModel
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.cart.domain.cart.GetMarketTypeUseCase
import validation3.NoParams

// Opens the app page in the store this build is distributed through
fun RateAppViewModel.rate() {
    viewModelScope.launch {
        navigate(
            when (getMarketTypeUseCase.execute(NoParams)) {
                GetMarketTypeUseCase.MarketType.PLAY_MARKET -> {
                    outDestinations.intentHelper.playMarket
                }

                GetMarketTypeUseCase.MarketType.APP_GALLERY -> {
                    outDestinations.intentHelper.appGallery
                }
            }
        )
    }
}
